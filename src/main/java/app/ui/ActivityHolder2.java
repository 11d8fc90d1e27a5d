/*
 * Mutable public pair of a FragmentActivity and a label, both null until assigned.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityHolder2
{
    public FragmentActivity activity;
    public String label;

    public ActivityHolder2()
    {
        activity = null;
        label = null;
    }
}
