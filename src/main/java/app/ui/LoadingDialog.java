package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The spinner every network task shows while its request runs. showing is the flag the tasks raise
 * before show() and lower after dismiss().
 */
public class LoadingDialog extends Dialog {
    public static boolean showing = false;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
