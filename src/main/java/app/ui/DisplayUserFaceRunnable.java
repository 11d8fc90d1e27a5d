/*
 * Runnable that shows the image file at the menu fragment's copy-task target path in its user
 * image view, passing the default face image as the loader's last argument.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class DisplayUserFaceRunnable implements Runnable {

	private MenuFragment owner;

	DisplayUserFaceRunnable(MenuFragment menuFragment){
		this.owner = menuFragment;
	}

	@Override
	public final void run() {
		UniversalImageLoader.displayImage(owner.getActivity(), "file:///" + owner.imageCopyTask.targetPath.toString(), owner.userImage, UniversalImageLoader.userface_default);

	}
}
