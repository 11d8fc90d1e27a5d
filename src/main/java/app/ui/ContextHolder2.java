/*
 * Pairs a Context with a message, starting as null and an empty string.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder2 {
    public Context context;
    public String message;

    public ContextHolder2() {
        context = null;
        message = "";
    }
}
