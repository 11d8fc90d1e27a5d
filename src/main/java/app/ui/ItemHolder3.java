/*
 * Holds a Context, a title and a flag. item and title start null, and flag defaults to "N".
 */
package app.ui;

import android.content.Context;

public final class ItemHolder3 {
    public Context item;
    public String                title;
    public String                flag;

    public ItemHolder3() {
        this.item  = null;
        this.title = null;
        this.flag  = "N";
    }
}
