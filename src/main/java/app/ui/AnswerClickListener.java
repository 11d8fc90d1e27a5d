/*
 * Click handler for one answer row of an AdvertisingQuestionDialog. A tap highlights the tapped
 * row, resets every other row's background, reports the choice to the dialog's resultListener and
 * then closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralrenix.mrp.R;

final class AnswerClickListener implements View.OnClickListener{

	private final int answerIndex;
	private AdvertisingQuestionDialog dialog;

	AnswerClickListener(AdvertisingQuestionDialog dialog, int answerIndex) {
		this.dialog = dialog;
		this.answerIndex = answerIndex;
	}

	@Override
	public final void onClick(View view) {
		for(int i=0;i<dialog.answerCount;i++){
			if(answerIndex == i){
				// The reported index is 1-based, so tapping answerIndex 2 stores and reports 3; 0
				// stays the value when nothing was tapped.
				dialog.selectedIndex = answerIndex + 1;
				dialog.answerViews.get(i).setBackgroundResource(R.drawable.mission_list_bg_sel);
			}else{
				dialog.answerViews.get(i).setBackgroundResource(R.drawable.mission_list_bg);
			}
		}
		//선택된 값
		dialog.resultListener.onAnswerSelected(dialog.selectedIndex);
		// Dismissal comes after the listener call, so the listener still runs with the dialog
		// showing.
		dialog.dismiss();
	}
}
