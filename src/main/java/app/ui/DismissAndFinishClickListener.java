/*
 * Dialog button handler that first dismisses the MultiDialog it was built with and then finishes
 * the owning CountdownActivity, so one tap closes both.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndFinishClickListener implements View.OnClickListener{


private final MultiDialog dialog;

private CountdownActivity owner;

DismissAndFinishClickListener(CountdownActivity countdownActivity, MultiDialog dialog){
	owner = countdownActivity;
	this.dialog = dialog;
}

@Override
public final void onClick(View v){
	dialog.dismiss();
	owner.finish();
}

}
