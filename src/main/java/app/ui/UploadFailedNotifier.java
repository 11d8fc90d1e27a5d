/*
 * Shows a popup on ComposeActivity's shared instance with an upload-failure text plus uploadTask's
 * message, then sets ready to true on the held activity.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class UploadFailedNotifier implements Runnable {
    private ComposeActivity task;

    UploadFailedNotifier(ComposeActivity photoActivity) {
        task = photoActivity;
    }

    @Override
    public final void run() {
        ShowPopUp.show(ComposeActivity.getInstance(), "文件上传失败.\n" + task.uploadTask.message, 0);
        task.ready = true;
    }
}
