package app.ui;

import android.content.Context;

/**
 * Holder for the land list (LNDLST) request.
 */
public final class LandListParams {
    public Context activity = null;
    public String landType = null;
    public String startIndex = null;
}
