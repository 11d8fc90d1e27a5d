/*
 * Checks ComposeActivity's comment text on click. Empty text shows a one-button error dialog, and
 * text longer than 100 characters shows a popup. Any other text starts the upload, but only while
 * the activity's ready flag is true.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class InputValidateClickListener implements View.OnClickListener
{
	private ComposeActivity activity;

	InputValidateClickListener(ComposeActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v)
	{
		// 입력칸이 없을경우
		if (activity.commentEdit.getText().toString().isEmpty())
		{
			final MultiDialog dialog = new MultiDialog(ComposeActivity.getInstance(),
					ButtonType.Button_ONE);
			dialog.setTitle(activity.getString(R.string.dialog_header));
			dialog.setMessage(activity.getString(R.string.mission_message_error_intputempty));
			dialog.setOneButton(new DialogDismissListener11(this,
					 dialog));
			dialog.show();
			return;
		}
		else
		{

			final String content = activity.commentEdit.getText().toString();
			try
			{
				// A comment of exactly 100 characters passes this check; a comment of 101
				// characters shows the popup and stops.
				if (content.length() > 100)
				{
					ShowPopUp.show(ComposeActivity.getInstance(),
							activity.getString(R.string.over_inputmessage), 0);
					return;
				}
			}
			catch (Exception e)
			{

			}

			// When ready is false the click does nothing; the flag is cleared only while
			// uploadImage runs and is set back once it returns.
			if (activity.ready)
			{
				activity.ready = false;
				ComposeActivity.uploadImage(activity);
				activity.ready = true;

			}

		}

	}

}
