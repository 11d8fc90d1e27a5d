/*
 * Plain holder that pairs an Activity with a message string; both fields start null.
 */
package app.ui;

import android.app.Activity;

public final class ActivityContext {
	
	public Activity activity = null;
	public String message = null;

}
