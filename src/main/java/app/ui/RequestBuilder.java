/*
 * Mutable holder for an activity, a title and a content string, all null until assigned.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class RequestBuilder {
    public FragmentActivity activity;
    public String title;
    public String content;

    public RequestBuilder() {
        this.activity = null;
        this.title = null;
        this.content = null;
    }

}
