/*
 * Mutable holder pairing an activity with title, content, URL and image URL, all null at first.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityHolder
{
    public FragmentActivity activity = null;
    public String title = null;
    public String content = null;
    public String url = null;
    public String imageUrl = null;
}
