/*
 * Forwards a header tap to PurchaseActivity.onBackPressed, so RESULT_OK is set only after a
 * purchase, as with the back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener12 implements View.OnClickListener
{
	private PurchaseActivity owner;
	BackClickListener12( PurchaseActivity activity ) { this.owner = activity; }
	public final void onClick(View v) {
		owner.onBackPressed();
	}
}
