/*
 * Public mutable holder for a title, message, activity, url and tag; each starts null.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityParams {
	public String title = null;
	public String message = null;
	public FragmentActivity activity = null;
	public String url = null;
	public String tag = null;
}
