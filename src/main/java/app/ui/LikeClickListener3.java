package app.ui;

import android.view.View;

final class LikeClickListener3 implements View.OnClickListener {
	LikeClickListener3(TaskItemAdapter owner, MenuItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Actions whose liked is "Y" ignore clicks; otherwise the like is sent for the row's index.
	 */
	public final void onClick(View v) {
		if ("Y".equals(item.liked))
			return;
		new JsonRequestTask7(owner.context, item.orderNo, new LikeRunnable(this, item)).execute();
	}
	TaskItemAdapter owner;
	private final MenuItem item;
}
