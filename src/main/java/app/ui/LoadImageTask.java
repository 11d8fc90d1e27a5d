/*
 * Shows the image saved at imageSaveTask.targetPath on the profile button as a file URI, then
 * starts the profile image upload, in that order.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class LoadImageTask
  implements Runnable
{
  private MemberReviseActivity owner;

  LoadImageTask(MemberReviseActivity paramMemberReviseActivity)
  {
    this.owner = paramMemberReviseActivity;
  }

  public final void run()
  {
    UniversalImageLoader.displayImage(MemberReviseActivity.getInstance(), "file:///" + this.owner.imageSaveTask.targetPath, this.owner.profileImageButton, UniversalImageLoader.userface_default);

    MemberReviseActivity.uploadProfileImage(this.owner);
  }
}
