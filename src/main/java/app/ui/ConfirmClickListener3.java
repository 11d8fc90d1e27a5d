/*
 * Click listener that calls AccountManager.shareApp with the static ProductDetailActivity instance
 * rather than the host it was constructed with.
 */
package app.ui;

import android.view.View;

final class ConfirmClickListener3 implements View.OnClickListener {
		private ProductDetailActivity host;
		
		ConfirmClickListener3(final ProductDetailActivity host)
		{
			this.host = host;
		}
		
		@Override
		public final void onClick(final View v) {
			AccountManager.shareApp(
					ProductDetailActivity.getInstance());
		}

}
