/*
 * Starts a camera capture from the image-choice dialog. The photo goes to a fresh file URI, which
 * the fragment keeps so it can read the picture when the result arrives.
 */
package app.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class CameraClickListener implements View.OnClickListener
{
	private final MultiDialog dialog;
	private ImageSelectClickListener owner;
	
	CameraClickListener(final ImageSelectClickListener o, final MultiDialog d)
	{
		owner = o;
		dialog = d;
	}
	
	@Override
	public final void onClick(final View currentView) 
	{
		// The URI is stored on the fragment before the capture starts, because the camera writes
		// to it and the result handler needs the same URI later.
		owner.fragment.imageUri = ImageFileUtils.newSnapshotUri();
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.fragment.imageUri);
		intent.putExtra("return-data", true);
		// The fragment starts the capture, so the result with request code 0 comes back to the
		// fragment.
		owner.fragment.startActivityForResult(intent, 0);
		dialog.dismiss();		
	}
}
