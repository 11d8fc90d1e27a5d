/*
 * Plain holder for a single Context, which stays null until a caller sets it.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder4 {

    public Context context;

    public ContextHolder4() {
        context = null;
    }
}
