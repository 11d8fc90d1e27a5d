/*
 * Holds an activity with command, session key and payload strings, which default to empty.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ContextParams {
    public FragmentActivity activity = null;
    public String command = "";
    public String sessionKey = "";
    public String payload = "";
}
