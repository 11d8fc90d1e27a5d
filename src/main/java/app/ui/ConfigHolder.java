/*
 * Plain holder for a context and four string values, each starting as "5".
 */
package app.ui;

import android.content.Context;

public final class ConfigHolder 
{
	public Context context = null;
	
	public String first = "5";
	public String second = "5";
	public String third = "5";
	public String fourth = "5";
	
}
