/*
 * Opens the image picker for the image directory type from MemberReviseActivity with request code
 * 1, then closes the chooser dialog. CameraCaptureListener uses request code 0 for the camera.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PickImageListener implements View.OnClickListener {

	private MemberReviseActivity parent;
	private final MultiDialog dialog;

	PickImageListener(MemberReviseActivity memberReviseActivity,
			MultiDialog dialog) {
		this.parent = memberReviseActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("vnd.android.cursor.dir/image");
		parent.startActivityForResult(intent, 1);
		dialog.dismiss();
	}
}
