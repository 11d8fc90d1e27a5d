/*
 * Plain holder of a Context, a user and an item id, all starting as null.
 */
package app.ui;

import android.content.Context;

final public class ProfileInfo
{
	public Context context;
	public String user;
	public String itemId;
	
	public ProfileInfo()
	{
		context = null;
		user = null;
		itemId = null;
	}
}
