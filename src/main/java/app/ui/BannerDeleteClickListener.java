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
		// Opens the banner's details (index text1, type text3) from the runnable's owning activity.
		ActionListActivity.openDetails(this.owner.owner, this.item.text1, this.item.text3);
	}
}
