package app.ui;

import android.content.Intent;
import android.os.Handler;

import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.start.StartActivity;

/**
 * The start's route once the device id is saved: the main screen opens from the main loop, with
 * the extras the start was given (a lock-screen ad comes as SCREEN), and the start screen finishes.
 */
public final class StartRouteRunnable implements Runnable {
    private StartActivity activity;

    public StartRouteRunnable(StartActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        new Handler().post(new RefreshRunnable3(this));
    }

    final void openMainScreen() {
        Intent intent = new Intent(activity, ApplicationMainActivity.class);
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
        activity.finish();
    }
}
