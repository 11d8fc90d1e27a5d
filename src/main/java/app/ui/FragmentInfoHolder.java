/*
 * Mutable holder for an activity, plus a user id and name that both default to empty.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class FragmentInfoHolder {
	public FragmentActivity activity = null;
	public String userId = "";
	public String userName = "";
}
