/*
 * Plain data holder whose five fields all start as null; only name is private.
 */
package app.ui;

import android.content.Context;

public final class ItemData {
    public String index = null;
    public String userProfile = null;
    public String url = null;
    private String name = null;
    public Context type = null;
}
