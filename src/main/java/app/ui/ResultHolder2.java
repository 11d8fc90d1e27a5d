/*
 * Holds a Context, a code defaulting to "0000" and a null message.
 */
package app.ui;

import android.content.Context;

public final class ResultHolder2 {
    public String code;
    public Context data;
    public String message;

    public ResultHolder2() {
        data = null;
        code = "0000";
        message = null;
    }
}
