package app.ui;

import android.view.View;

final class BannerDeleteClickListener implements View.OnClickListener{
	private final TextEntry item;
	private BannerRunnable owner;

	BannerDeleteClickListener(BannerRunnable owner, TextEntry item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Passes the entry's text1 and text3 to deleteItem, using the runnable's owning activity.
		LoginActivity.deleteItem(this.owner.owner, this.item.text1, this.item.text3);
	}
}
