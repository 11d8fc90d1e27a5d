/*
 * Starts the camera so that its photo is written to a fresh snapshot URI, then closes the chooser
 * dialog. The result comes back with request code 0.
 */
package app.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class CameraCaptureListener implements View.OnClickListener {

	private MemberReviseActivity parent;
	private final MultiDialog dialog;

	CameraCaptureListener(MemberReviseActivity memberReviseActivity,
			MultiDialog dialog) {
		this.parent = memberReviseActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The URI is stored on the parent, so it is still known when the capture result arrives.
		parent.imageUri = ImageFileUtils.newSnapshotUri();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, parent.imageUri);
		intent.putExtra("return-data", true);
		parent.startActivityForResult(intent, 0);
		dialog.dismiss();
	}

}
