/*
 * Plain holder pairing a Context with a text that starts empty.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder6 {

	public Context context = null;
	public String text = "";
}
