package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Holder for the duplicate-id check: message carries the id to check.
 */
public final class ActivityTarget {
    public FragmentActivity activity = null;
    public String message = null;
}
