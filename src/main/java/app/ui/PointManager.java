/*
 * Holds two separate jobs. The static fetchPoints creates a GdtAppwall and loads the
 * tentcent_point preferences into shared static fields, then either starts a PointQueryTask or,
 * when isSetPoint is false, shows a notice and the app wall; the success and failure runnables
 * later read those same static fields. Instances are an 800 ms progress clock: start resets it,
 * update moves currentValue from 0 to 1 through the given interpolator, and getValue reads it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Toast;

import com.qq.e.appwall.GdtAppwall;

public final class PointManager
{

    public PointManager()
    {
    }

    public PointManager(Interpolator interpolator1)
    {
        finished = true;
        interpolator = interpolator1;
    }

    public static void fetchPoints(FragmentActivity fragmentactivity, String s, String s1)
    {
        try
        {
            appWall = new GdtAppwall(fragmentactivity, "YOUR_GDT_APP_ID", s, false);
            prefs = fragmentactivity.getApplicationContext().getSharedPreferences("tentcent_point", 0);
            // A missing key reads as true, so fresh preferences lead to a query;
            // PointSuccessRunnable later stores false and PointFailureRunnable stores true.
            boolean flag = prefs.getBoolean("isSetPoint", true);
            if(flag)
            {
            	queryPoints(fragmentactivity, s1);
                return;
            } else
            {
                Toast.makeText(fragmentactivity, "\u60a8\u5df2\u83b7\u53d6\u79ef\u5206,\u8bf7\u91cd\u542fPointMe\u518d\u6b21\u83b7\u53d6\u79ef\u5206", 0).show();
                appWall.doShowAppWall();
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Reached only when the try block threw, since both of its branches return; it reopens the
        // preferences directly because prefs may not have been set.
        android.content.SharedPreferences.Editor editor = fragmentactivity.getApplicationContext().getSharedPreferences("tentcent_point", 0).edit();
        editor.putBoolean("isSetPoint", true);
        editor.commit();
    }

    private static void queryPoints(FragmentActivity fragmentactivity, String s)
    {
        (new PointQueryTask(fragmentactivity, s, new PointSuccessRunnable(fragmentactivity, s), new PointFailureRunnable(fragmentactivity))).execute(new Void[0]);
    }

    public final float getValue()
    {
        return currentValue;
    }

    public final boolean isFinished()
    {
        return finished;
    }

    /**
     * Returns false only when already finished; the call that reaches 800 ms sets currentValue to
     * endValue, marks the clock finished and still returns true. At 400 ms elapsed, f is 400 *
     * (1/800) = 0.5, and with EaseOutQuintInterpolator currentValue becomes 0.96875.
     */
    public final boolean update()
    {
        if(finished)
        {
            return false;
        }
        int i = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
        if(i < durationMs)
        {
            float f = (float)i * step;
            f = interpolator.getInterpolation(f);
            currentValue = 0.0F + f * range;
            return true;
        } else
        {
            currentValue = endValue;
            finished = true;
            return true;
        }
    }

    public final void start()
    {
        finished = false;
        durationMs = 800;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startValue = 0.0F;
        endValue = 1.0F;
        range = endValue - startValue;
        step = 1.0F / (float)durationMs;
    }

    static GdtAppwall appWall;
    static SharedPreferences prefs;
    private int durationMs;
    private float endValue;
    private boolean finished;
    private Interpolator interpolator;
    private float range;
    private float startValue;
    private long startTime;
    private float step;
    private float currentValue;
}
