/*
 * Holder pairing a Context with a title. The title starts as an empty string rather than null, so
 * it can be used as text without a null check.
 */
package app.ui;

import android.content.Context;

public final class TitledContextHolder {

    public Context context;
    public String title;

    public TitledContextHolder() {
        context = null;
        title = "";
    }
}
