/*
 * Handles messages for the task list activity on the thread it was built on. Code 291, which
 * openTask sends after one second for a logged-in Tencent task, starts a points fetch. Any other
 * code is ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class LoginCheckHandler extends Handler {
    private TaskListActivity activity;

    LoginCheckHandler(TaskListActivity a) {
        super();
        activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 291:
                PointManager.fetchPoints(activity, "4040407044610706", "1");
                break;

            default:
                return;
        }
    }
}
