/*
 * Plain holder that pairs a Context with a message string; both start as null.
 */
package app.ui;

import android.content.Context;

public final class ResultHolder4 {
    public Context data = null;
    public String message = null;
}
