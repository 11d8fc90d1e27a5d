/*
 * Shows the profile-photo upload failure popup on the current MemberReviseActivity instance.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class UploadFailedRunnable
    implements Runnable
{

    private MemberReviseActivity activity;

    @Override
    public final void run()
    {
        // Uses the static instance rather than the stored activity field, so getInstance() must be
        // non-null when this runs.
        ShowPopUp.show(MemberReviseActivity.getInstance(), (new StringBuilder()).append(MemberReviseActivity.getInstance().getString(R.string.mypage_photo_upload_failed)).toString(), 0);
    }

    UploadFailedRunnable(MemberReviseActivity activity1)
    {
        activity = activity1;
    }
}
