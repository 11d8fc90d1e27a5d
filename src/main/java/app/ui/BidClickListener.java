/*
 * Vote button handler. When a nonzero point value is chosen, it updates the vote screen and starts
 * a MissionCheckTask for the mission, with a ReloadRunnable4 built on this listener.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;

/**
 * 투표하기 버튼
 *
 */
final class BidClickListener implements View.OnClickListener {
	/**
	 * ReloadRunnable4 reads the activity through this field.
	 */
	MissionVoteActivity owner = null;

	/**
	 * 생성자
	 * @param activity MissionVoteActivity
	 */
	BidClickListener(final MissionVoteActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Zero points means there is nothing to vote with, so the click does nothing.
		if (owner.pointValue == 0) {
			return;
		}
		owner.votePointText.setTextColor(owner.getResources().getColor(R.color.TextColorbule));
		owner.completeLayout.setVisibility(View.GONE);
		owner.quickMoveLayout.setVisibility(View.VISIBLE);
		owner.scrollToBottom();
		// The point value goes to the task as a decimal string, e.g. 150 becomes "150".
		final MissionCheckTask task =
				new MissionCheckTask(MissionVoteActivity.getInstance(), owner.mission.title,
						owner.mission.productId, true, owner.mission.thumbnailUrl,
						Integer.toString(owner.pointValue),
						new ReloadRunnable4(this), null);
		task.execute();
	}
}
