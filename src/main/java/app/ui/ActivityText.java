/*
 * Mutable pair of an activity and a text, both null until a caller assigns them.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityText {
    public FragmentActivity activity;
    public String text;

    public ActivityText() {
        this.activity = null;
        this.text = null;
    }
}
