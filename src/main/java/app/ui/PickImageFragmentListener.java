/*
 * Opens the system image picker from the fragment of the ImageSelectClickListener, then closes the
 * chooser dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PickImageFragmentListener implements View.OnClickListener {

	private ImageSelectClickListener parent;
	private final MultiDialog dialog;

	PickImageFragmentListener(
			ImageSelectClickListener imageSelectClickListener,
			MultiDialog dialog) {
		this.parent = imageSelectClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent fragmentIntent = new Intent(Intent.ACTION_PICK);
		fragmentIntent.setType("vnd.android.cursor.dir/image");
		// Launching through the fragment delivers the result, with request code 1, to the
		// fragment's onActivityResult rather than only to the activity's.
		parent.fragment.startActivityForResult(fragmentIntent, 1);
		dialog.dismiss();
	}
}
