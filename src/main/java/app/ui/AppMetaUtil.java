/*
 * Reads a string from the app's manifest meta-data and keeps a bind flag in the default shared
 * preferences. getMetaData returns null for a null context, an unknown package, absent meta-data
 * or a missing key. setBindFlag stores "ok" or "not" under "bind_flag", and isBindFlagSet is true
 * only for "ok" in any letter case.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public final class AppMetaUtil
{
	public static String defaultValue = "";

	public static String getMetaData(final Context context, final String key)
	{
		if (context == null)
		{
			return null;
		}
		else
		{
			try
			{
				final String packageName = context.getPackageName();
				ApplicationInfo appInfo = null;
				// GET_META_DATA is required; without it metaData stays null and every lookup
				// returns null.
				appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
				Bundle bundle = null;
				if (appInfo != null)
				{
					bundle = appInfo.metaData;
				}
				return bundle == null ? null : bundle.getString(key);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				return null;
			}
		}
	}

	public static boolean isBindFlagSet(Context context)
	{
		boolean bResult = false;
		final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as "", which gives false just as "not" does.
		final String flagStr = preference.getString("bind_flag", "");
		if ("ok".equalsIgnoreCase(flagStr))
		{
			bResult = true;
		}
		return bResult;
	}

	public static void setBindFlag(Context context, boolean isBind)
	{
		String flagStr = "not";
		if (isBind)
		{
			flagStr = "ok";
		}
		final SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor e = pre.edit();
		e.putString("bind_flag", flagStr);
		e.commit();
	}
}
