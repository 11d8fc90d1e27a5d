package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Holder for the delete-question request: command carries the question's index.
 */
public final class CommandParams {
    public FragmentActivity activity = null;
    public String command = null;
}
