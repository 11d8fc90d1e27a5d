/*
 * Validates the new password fields on the member revise screen. Each failing check shows a
 * one-button dialog and stops; when all checks pass, or both fields are empty, it moves on to the
 * revise confirm step.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class NextButtonClickListener implements View.OnClickListener
{
	private MemberReviseActivity owner;
	
	NextButtonClickListener(final MemberReviseActivity o)
	{
		owner = o;
	}
	
	@Override
	public final void onClick(final View arg0) 
	{
		final String p1 = owner.password1Field.getText().toString();
		final String p2 = owner.password2Field.getText().toString();
		
		// When both fields are empty the password stays unchanged and the revision goes straight
		// to the confirm step.
		if (!p1.isEmpty() || !p2.isEmpty())
		{
			// A mismatch is checked first, so the checks below only ever see equal strings.
			if (!p1.equals(p2))
			{
				final MultiDialog dialogHelper = new MultiDialog(MemberReviseActivity.getInstance(), ButtonType.Button_ONE);
				dialogHelper.setTitle(owner.getString(R.string.dialog_header));
				dialogHelper.setMessage(MemberReviseActivity.getInstance().getString(R.string.mypage_revise_modify_pw_unmatch));
				dialogHelper.setOneButton(new OptionDismissListener(this, dialogHelper));
				dialogHelper.show();
				return;
			}
			
			else
			{
				// The minimum length is 6 characters, so a 5-character password is rejected even
				// when both fields match.
				if (p1.length() < 6)
				{
					final MultiDialog dialogHelper = new MultiDialog(MemberReviseActivity.getInstance(), ButtonType.Button_ONE);
					dialogHelper.setTitle(owner.getString(R.string.dialog_header));
					dialogHelper.setMessage(MemberReviseActivity.getInstance().getString(R.string.mypage_revise_pw_length_wrong));
					dialogHelper.setOneButton(new CancelDismissListener(this, dialogHelper));
					dialogHelper.show();
					return;					
				}
				
				// This check applies only when DateFormatter.trimToNull returns null for the
				// confirmation field.
				if (DateFormatter.trimToNull(p2) == null)
				{
					final MultiDialog dialogHelper = new MultiDialog(MemberReviseActivity.getInstance(), ButtonType.Button_ONE);
					dialogHelper.setTitle(owner.getString(R.string.dialog_header));
					dialogHelper.setMessage(MemberReviseActivity.getInstance().getString(R.string.mypage_revise_pw_confirm_pw));
					dialogHelper.setOneButton(new ButtonDismissListener(this, dialogHelper));
					dialogHelper.show();
					return;											
				}
				
				if (p1.length() != p2.length())
				{
					final MultiDialog dialogHelper = new MultiDialog(MemberReviseActivity.getInstance(), ButtonType.Button_ONE);
					dialogHelper.setTitle(owner.getString(R.string.dialog_header));
					dialogHelper.setMessage(MemberReviseActivity.getInstance().getString(R.string.mypage_revise_pw_unmatch_popup));
					dialogHelper.setOneButton(new DialogDismissListener8(this, dialogHelper));
					dialogHelper.show();
					return;							
				}
			}			
		}
				
		// This step is reached only when no check above returned early.
		MemberReviseActivity.startReviseConfirm(owner);
	}
}
