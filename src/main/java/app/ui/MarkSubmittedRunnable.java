/*
 * Marks the owning ComposeActivity ready again by setting its ready flag.
 */
package app.ui;

final class MarkSubmittedRunnable implements Runnable {
	private SubmitTaskRunnable owner;

	MarkSubmittedRunnable(final SubmitTaskRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// This is the last runnable SubmitTaskRunnable gives to MissionCheckTask.
		owner.owner.owner.ready = true;
	}
}
