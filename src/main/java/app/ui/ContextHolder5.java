/*
 * Plain holder for a single Context reference, initially null.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder5 
{
	public Context context = null;
}
