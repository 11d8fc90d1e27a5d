/*
 * Mutable holder for a single Context, null until assigned.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder {
	
	public Context context = null;

}
