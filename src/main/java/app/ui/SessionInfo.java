/*
 * Plain holder of a Context plus token and name strings, all null by default.
 */
package app.ui;

import android.content.Context;

final public class SessionInfo
{
	public Context session;
	public String token;
	public String name;
	
	public SessionInfo()
	{
		session = null;
		token = null;
		name = null;
	}
}
