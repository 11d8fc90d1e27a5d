package app.ui;

/**
 * Takes the answer to the ad's question: the right option (1-based, as the ad's answer holds it)
 * shows the run button, any other shows the notice to watch again.
 */
final class QuestionResultListener implements AdvertisingQuestionDialog.OnAnswerSelectedListener {
	private AdvertisingActivity owner;

	QuestionResultListener(AdvertisingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnswerSelected(int index) {
		if (Integer.toString(index).equals(AdvertisingActivity.getAdvertising(owner).origin)) {
			AdvertisingActivity.showAddPoint(owner);
		} else {
			AdvertisingActivity.showPointMessageDialog(owner);
		}
	}
}
