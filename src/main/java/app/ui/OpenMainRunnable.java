/*
 * Runnable that starts GuideActivity from the given StartActivity and then finishes it, so
 * pressing back does not return to the start screen.
 */
package app.ui;

import android.content.Intent;

import com.ralrenix.mrp.app.start.StartActivity;

public final class OpenMainRunnable implements Runnable {
    private StartActivity activity = null;

    public OpenMainRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }

    public final void run() {
        this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
        this.activity.finish();
    }
}
