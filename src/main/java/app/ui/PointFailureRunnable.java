/*
 * Failure callback for PointQueryTask: it shows a long toast, stores isSetPoint = true so the next
 * PointManager.fetchPoints queries again, and opens the app wall.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

final class PointFailureRunnable
    implements Runnable
{

    PointFailureRunnable(FragmentActivity fragmentactivity)
    {
        super();
        activity = fragmentactivity;
    }

    @Override
    public final void run()
    {
        Toast.makeText(activity, "\u83B7\u53D6\u79EF\u5206\u5931\u8D25", 1).show();
        // Relies on PointManager.fetchPoints having already set the static prefs and appWall.
        android.content.SharedPreferences.Editor editor = PointManager.prefs.edit();
        editor.putBoolean("isSetPoint", true);
        editor.commit();
        PointManager.appWall.doShowAppWall();
    }
    private final FragmentActivity activity;
}
