/*
 * Base class for the table helpers: each one opens the same DB_POINTME.db3 file at version 1 and
 * keeps the Context for subclasses to use.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class PointMeDbHelper
extends SQLiteOpenHelper
{

	public PointMeDbHelper(Context context)
	{
		super(context, "DB_POINTME.db3", null, 1);
		this.context = context;
	}

	public Context context;
}
