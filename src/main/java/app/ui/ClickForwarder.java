package app.ui;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {

	ClickForwarder (GuideActivity owner)
	{
		this.owner = owner;
	}

	/**
	 * Every click is delegated to GuideActivity.access$3900 for the owner. The clicked view is
	 * ignored.
	 */
	public final void onClick(View v) {
		GuideActivity.access$3900(this.owner);
	}

	private GuideActivity owner;
}
