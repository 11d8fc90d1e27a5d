package app.ui;

import android.content.Context;

import com.ralrenix.mrp.R;

/**
 * The generic error text a task shows when the server sent no description of its own.
 */
public enum ErrorMessages {
    ErrorMessage;

    public String getMessage(Context context) {
        return context.getString(R.string.error_message);
    }

    /** Stand-in for the usage-statistics SDK the screens report to on opening; nothing is sent. */
    public static final class Tracker {
        public static void track(Context context) {
        }
    }
}
