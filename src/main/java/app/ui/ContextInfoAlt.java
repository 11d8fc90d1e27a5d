/*
 * Pairs a Context, null by default, with a name string.
 */
package app.ui;

import android.content.Context;

public final class ContextInfoAlt{
	public Context context = null;

	public String name;
}
