package app.ui;

import android.content.Context;

/**
 * Holder for the log-in request: title carries the user id and message the password.
 */
public final class ShareInfo {
    public Context context = null;
    public String title = null;
    public String message = null;
}
