package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Shows a fixed popup on MyPageActivity.getInstance(), not on the holder passed in.
 */
final class ProfileUploadFailure implements Runnable {

    private MyPageActivity activity;

    ProfileUploadFailure(MyPageActivity activiy) {
        this.activity = activiy;
    }

    @Override
    public final void run() {
        JsonRequestWithCallbacksTask uploadTask = activity.profileTask;

        ShowPopUp.show(MyPageActivity.getInstance(), "\u7528\u6237\u4fe1\u606f\u4e0a\u4f20\u5931\u8d25", 0);
    }
}
