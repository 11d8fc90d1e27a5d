/*
 * Plain holder for a context and an index string, both null until set.
 */
package app.ui;

import android.content.Context;


public final class LockScreenHolder {
	public Context lockScreen = null;
	public String index = null;
}
