/*
 * Holds a target Context plus title and url strings, all null by default, and a level that
 * defaults to "0".
 */
package app.ui;

import android.content.Context;

public final class RequestOptions {
    public Context target = null;
    public String              title  = null;
    public String              url    = null;
    public String              level = "0";
}
