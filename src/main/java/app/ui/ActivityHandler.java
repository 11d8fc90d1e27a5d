/*
 * Handler tied to one ActionListActivity: a message whose what is 291 makes it fetch points for
 * that activity with fixed arguments, and any exception from the fetch is printed and swallowed.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class ActivityHandler extends Handler {

    private ActionListActivity activity;

    ActivityHandler(ActionListActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            if (msg.what == 291) {
                PointManager.fetchPoints(this.activity,
                            "YOUR_APP_ID",
                            "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
