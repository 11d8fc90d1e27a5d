/*
 * Plain holder of a Context, a label and a description, all null until a caller sets them.
 */
package app.ui;

import android.content.Context;

final public class ContextInfo2
{
	public Context context;
	public String label;
	public String description;
	
	public ContextInfo2()
	{
		context = null;
		label = null;
		description = null;
	}
}
