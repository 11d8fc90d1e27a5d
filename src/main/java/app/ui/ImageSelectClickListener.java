package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Photo of the sign-up form: offers camera, gallery and cancel.
 */
final class ImageSelectClickListener implements View.OnClickListener {
	MenuFragment fragment;

	ImageSelectClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		MultiDialog dialog = new MultiDialog(fragment.getActivity(), ButtonType.Button_Cancle);
		dialog.setTitle(fragment.getString(R.string.dialog_message_imageselect));
		dialog.setCameraContent();
		dialog.setCancelable(true);
		dialog.setCameraButton(new CameraClickListener(this, dialog));
		dialog.setGalleryButton(new PickImageFragmentListener(this, dialog));
		dialog.setOneButton(new DialogDismissClickListener2(this, dialog));
		dialog.show();
	}
}
