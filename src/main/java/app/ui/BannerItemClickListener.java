/*
 * Ties one banner entry to its image view; a click opens the DianboxActivity detail screen with
 * the entry's text1 value.
 */
package app.ui;

import android.view.View;

final class BannerItemClickListener implements View.OnClickListener {
	private final TextEntry banner;
	private BannerLoader loader;

	BannerItemClickListener(BannerLoader loader, TextEntry banner) {
		this.loader = loader;
		this.banner = banner;
	}

	@Override
	public final void onClick(final View v) {
		DianboxActivity.openDetail(this.loader.owner, this.banner.text1);
	}
}
