/*
 * A plain mutable holder pairing a Context with two strings, each null until assigned.
 */
package app.ui;

import android.content.Context;

public final class RequestContext {
    public Context context = null;
    public String como = null;
    public String flag = null;

    public RequestContext() {
    }
}
