package app.ui;

import android.content.Context;

/**
 * Holder for the confirm-code request: message carries the code typed.
 */
public final class ResultHolder6 {
    public Context result = null;
    public String message = null;
}
