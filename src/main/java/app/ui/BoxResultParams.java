package app.ui;

import android.content.Context;

/**
 * Holder for the purchase result (BOXRESULT) request.
 */
public final class BoxResultParams {
    public Context activity = null;
    public String boxCode = null;
}
