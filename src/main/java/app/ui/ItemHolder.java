package app.ui;

import android.content.Context;

/**
 * Field holder: the strings default to empty and context to null.
 */
public final class ItemHolder {
    public Context context = null;
    public String type = "";
    public String value = "";
    public String extra = "";
}
