/*
 * Opens ApplicationMainActivity and then finishes the GuideActivity, so pressing back from the
 * main screen does not return to the guide.
 */
package app.ui;

import android.content.Intent;

import com.ralrenix.mrp.app.main.ApplicationMainActivity;

final class StartMainRunnable implements Runnable {
    private GuideActivity activity;

    StartMainRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Intent intent = new Intent(this.activity, ApplicationMainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
