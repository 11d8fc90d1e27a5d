package app.ui;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {

	ClickForwarder (ErrorActivity owner)
	{
		this.owner = owner;
	}

	/**
	 * Every click is delegated to ErrorActivity.access$3900 for the owner. The clicked view is
	 * ignored.
	 */
	public final void onClick(View v) {
		ErrorActivity.access$3900(this.owner);
	}

	private ErrorActivity owner;
}
