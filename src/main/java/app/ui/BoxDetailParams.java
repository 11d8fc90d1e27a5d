package app.ui;

import android.content.Context;

/**
 * Holder for the box detail (BOXDTL) request.
 */
public final class BoxDetailParams {
    public Context activity = null;
    public String index = null;
}
