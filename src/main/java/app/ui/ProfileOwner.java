/*
 * Submits a reply for ComposeActivity's mission. It uses the path returned by uploadTask and the
 * comment text, cut to 100 characters. A successful submit leads on to SubmitTaskRunnable.
 */
package app.ui;

final class ProfileOwner implements Runnable {
	final ComposeActivity owner;

	ProfileOwner(final ComposeActivity owner) {
		this.owner = owner;

	}

	@Override
	public final void run() {
		final String imagePath = owner.uploadTask.code;
		String userReplyText = owner.commentEdit.getText().toString();

		try {
			// Text longer than 100 characters is cut to the first 100; shorter text is kept as it
			// is.
			if (userReplyText.length() > 100) {
				userReplyText = userReplyText.substring(0, 100);
			}
		} catch (Exception e) {
		}

		// The second runnable, EnableFlagRunnable, goes in the slot after the success runnable.
		new ReplySubmitTask(ComposeActivity.getInstance(),
				owner.missionInfo.title, userReplyText, imagePath,
				new SubmitTaskRunnable(this), new EnableFlagRunnable(this))
				.execute();

	}
}
