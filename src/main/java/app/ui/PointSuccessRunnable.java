/*
 * Success callback for PointQueryTask: it shows a long toast built around pointName, stores
 * isSetPoint = false so the next PointManager.fetchPoints skips the query and shows the app wall,
 * and then opens the app wall.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

final class PointSuccessRunnable
    implements Runnable
{

    PointSuccessRunnable(FragmentActivity fragmentactivity, String s)
    {
        super();
        activity = fragmentactivity;
        pointName = s;
    }

    @Override
    public final void run()
    {
        Toast.makeText(activity, "\u60a8\u83b7\u53d6" + pointName + "\u79ef\u5206", 1).show();
        android.content.SharedPreferences.Editor editor = PointManager.prefs.edit();
        editor.putBoolean("isSetPoint", false);
        editor.commit();
        PointManager.appWall.doShowAppWall();
    }
    private final FragmentActivity activity;
    private final String pointName;
}
