/*
 * Ends a typing mission when clicked. It stops the timer, locks the input, swaps the problem view
 * for the answer and completion views, and sets finished to block back navigation.
 * checkAndHighlight then decides correctness and recolours the typed text, and a MissionCheckTask
 * is started with the result. The page index passed is correctCount on success and -1 otherwise,
 * and on success the answer view is hidden again.
 */
package app.ui;

import android.text.Html;
import android.view.View;

final class ReviseConfirmClickListener implements View.OnClickListener {
	private TypingMissionActivity form;
	ReviseConfirmClickListener(TypingMissionActivity form) {
		this.form = form;
	}
	@Override
	public final void onClick(View v) {
		form.timer.cancel();
		form.typingInput.setEnabled(false);
		form.problemLayout.setVisibility(View.GONE);
		form.answerLayout.setVisibility(View.VISIBLE);		
		form.checkQuestionView.setText(form.typingInput.getText());
		form.completeLayout.setVisibility(View.VISIBLE);
		/* 뒤로가기 비활성화 */
		form.finished = true;
		boolean isAnswered = checkAndHighlight(); 		
		int nextPageIndex = -1 ;
		if(isAnswered) {
			nextPageIndex = form.correctCount;
			form.answerLayout.setVisibility(View.GONE);
		}
		form.answered = isAnswered; 
		new MissionCheckTask(TypingMissionActivity.getInstance(), 
				form.mission.title,
				form.mission.productId,
				isAnswered, 
				form.mission.thumbnailUrl, 
				Integer.toString(nextPageIndex),
				new EmptyRunnable4(this),
				new EmptyRunnable5(this)
				).execute();
	}
	
	
	/**
	 * Returns true only when the mission has not timed out and the typed text matches the
	 * description at every source position; after a timeout the raw typed text stays on screen.
	 * Example: "abc" against "abx" shows a and b white, c red, and returns false. Characters typed
	 * beyond the source length are not compared.
	 */
	private boolean checkAndHighlight(){
		boolean isPerfectlyMatched = true;
		if(form.timedOut) {
			isPerfectlyMatched = false;
		}else{
		String srcText = form.mission.description ;
		String dstText = form.typingInput.getText().toString();
		if (!srcText.equals(dstText)) {
			StringBuilder htmlBuffer = new StringBuilder();
			for (int i = 0; i < srcText.length(); i++) {
				String firstStr = null;
				try {
					firstStr = srcText.substring(i, i+1);
				} catch (java.lang.Exception e) {
				}
				String secondStr = null;
				try {
					secondStr = dstText.substring(i, i+1);
				} catch (java.lang.Exception e) {
				}
				if (secondStr != null	&& firstStr.equals(secondStr)) {
					htmlBuffer.append("<font color=\"white\">" + firstStr+ "</font>");
				} else {
					isPerfectlyMatched = false;
					htmlBuffer.append("<font color=\"red\">" + firstStr+ "</font>");
				}
			}
			form.checkQuestionView.setText(Html.fromHtml(htmlBuffer.toString()));
		} else {
			form.checkQuestionView.setText(srcText);
		}
		}
		return isPerfectlyMatched; 
	}
}
