/*
 * Mutable holder grouping an activity, a title and a text; all three fields start null.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class DialogParams {

	public FragmentActivity activity = null;

	public String title = null;

	public String text = null;
	
}
