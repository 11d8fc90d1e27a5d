/*
 * Holds a FragmentActivity, null by default, and a title that defaults to an empty string.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class FragmentActivityHolder {
	public FragmentActivity activity = null;
	public String title = "";
}
