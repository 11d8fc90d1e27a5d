/*
 * Plain holder whose six fields all start null; the field named detail holds a Context.
 */
package app.ui;

import android.content.Context;

public final class ItemInfoHolder {
    private String code;
    public Context detail;
    private String status;
    public String title;
    public String date;
    public String url;

    public ItemInfoHolder() {
        this.detail = null;
        this.title = null;
        this.date = null;
        this.status = null;
        this.code = null;
        this.url = null;
    }
}
