/*
 * Runnable that points the compose screen at the file copied by copyTask. It stores that file's
 * Uri in imageUri and loads the same path through UniversalImageLoader into userImageView, passing
 * userface_default as the default image.
 */
package app.ui;

import android.net.Uri;

import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.io.File;

// Image update handler
final class ComposeImageUpdater implements Runnable {
	private ComposeActivity composeActivity;

	ComposeImageUpdater(ComposeActivity activity) {
		this.composeActivity = activity;
	}

	@Override
	public void run() {
		composeActivity.imageUri = Uri.fromFile(new File(composeActivity.copyTask.targetPath));
		String imagePath = "file:///" + composeActivity.copyTask.targetPath.toString();
		UniversalImageLoader.displayImage(ComposeActivity.getInstance(), imagePath, composeActivity.userImageView, UniversalImageLoader.userface_default);
	}
}
