/*
 * Plain mutable holder for an activity, a user id and a flag that defaults to "Y".
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityParamsHolder {

	public FragmentActivity activity = null;

	public String userId = "";

	public String flag = "Y";
}
