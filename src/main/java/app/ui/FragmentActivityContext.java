/*
 * Holds a Context, a title and a private subtitle; all three start null.
 */
package app.ui;

import android.content.Context;

public final class FragmentActivityContext {
	
	public Context activity = null;
	public String title = null;

	private String subtitle = null;
}
