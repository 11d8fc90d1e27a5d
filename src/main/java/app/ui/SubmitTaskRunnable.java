/*
 * Starts a MissionCheckTask for ComposeActivity's mission after the reply has been submitted. The
 * task gets the mission's title, productId and thumbnailUrl, and two runnables, one that finishes
 * the activity and one that sets its ready flag.
 */
package app.ui;

final class SubmitTaskRunnable implements Runnable {
	final ProfileOwner owner;

	SubmitTaskRunnable(final ProfileOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The boolean true and the empty string are passed as they are to MissionCheckTask.
		new MissionCheckTask(ComposeActivity.getInstance(),
				owner.owner.missionInfo.title,
				owner.owner.missionInfo.productId, true,
				owner.owner.missionInfo.thumbnailUrl, "",
				new FinishWithResultRunnable2(this),
				new MarkSubmittedRunnable(this)).execute(new Void[0]);
	}
}
