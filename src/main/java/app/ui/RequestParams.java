package app.ui;

import android.content.Context;

/**
 * Holder for the box question request: title carries the box index, url the category, method the
 * text and body the device name.
 */
public final class RequestParams {
    public Context result = null;
    public String title = null;
    public String url = null;
    public String method = null;
    public String body = null;
}
