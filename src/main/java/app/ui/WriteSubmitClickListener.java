package app.ui;

import android.view.View;

/**
 * Sends the text of the write screen: a review (BOXRGRVIEW) or a question (BOXRGQSN).
 */
final class WriteSubmitClickListener implements View.OnClickListener {
	final BaseContext activity;
	JsonRequestTask10 reviewTask;
	JsonRequestTask9 inquiryTask;

	WriteSubmitClickListener(BaseContext activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String text = activity.input.getText().toString();
		if (activity.type == ContentKind.reviews) {
			reviewTask = new JsonRequestTask10(activity, activity.index, text, new SuccessCallback2(this), new OnFailure(this), new OnNoLogin(this));
			reviewTask.execute();
		} else {
			inquiryTask = new JsonRequestTask9(activity, activity.index, text, new SuccessCallback2(this), new FailureCallback2(this), new ReloginCallback(this));
			inquiryTask.execute();
		}
	}
}
