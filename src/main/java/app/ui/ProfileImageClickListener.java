package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Opens a cancelable dialog for choosing a profile image. Its camera, gallery and cancel buttons
 * each get a listener that holds both the owner and the dialog, so each listener can dismiss the
 * dialog after it acts.
 */
final class ProfileImageClickListener implements View.OnClickListener
{
	private MemberReviseActivity owner;
	
	ProfileImageClickListener(final MemberReviseActivity o)
	{
		owner = o;
	}

	@Override
	public final void onClick(final View currentView)
	{
		final MultiDialog dialogHelper = new MultiDialog(MemberReviseActivity.getInstance(), ButtonType.Button_Cancle);
		dialogHelper.setTitle(owner.getString(R.string.dialog_message_imageselect));
		dialogHelper.setCameraContent();
		dialogHelper.setCancelable(true);
		
		dialogHelper.setCameraButton(new CameraCaptureListener(owner, dialogHelper));
		dialogHelper.setGalleryButton(new PickImageListener(owner, dialogHelper));
		dialogHelper.setOneButton(new DismissClickListener10(owner, dialogHelper));
		dialogHelper.show();
	}	
}
