/*
 * Plain holder pairing a Context named callback with a title, both null until assigned.
 */
package app.ui;

import android.content.Context;

public final class CallbackHolder {

    public Context callback;
    public String title;

    public CallbackHolder() {
        callback = null;
        title = null;
    }
}
