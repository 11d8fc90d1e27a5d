/*
 * Manages appInfoTable in the shared database and gathers device facts for it. The constructor
 * records 13 column names, createTable builds the matching table keyed by appInfoPlatform, and
 * onCreate and onUpgrade both run that create. getAppVersion, getCarrierCode and getMacAddress2
 * read the package manager, telephony and Wi-Fi services through the inherited context, and fall
 * back to fixed values on any exception. isTableEmpty checks whether the row keyed by platform AD
 * exists.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public final class AppInfoDbHelper
extends PointMeDbHelper
{

	public AppInfoDbHelper(Context context)
	{
		super(context);
		tableName = "appInfoTable";
		platformColumn = "appInfoPlatform";
		providerColumn = "appInfoProvider";
		mobileColumn = "appInfoMobile";
		appVerColumn = "appInfoAppVer";
		macAddrColumn = "appInfoMacAddr";
		osVerColumn = "appInfoOsVer";
		channelIdColumn = "appInfoChannelId";
		tokenIdColumn = "appInfoTokenId";
		pushOnColumn = "appInfoPushOn";
		lockOnColumn = "appInfoLockOn";
		udidColumn = "appInfoUdid";
		inviteMsgColumn = "appInfoInviteMsg";
		addrTxtColumn = "appInfo_AddrTxt";
	}

	public static void createTable(SQLiteDatabase sqlitedatabase)
	{
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(" create table if not exists appInfoTable");
		stringbuilder.append(" (appInfoPlatform text primary key, ");
		stringbuilder.append("appInfoProvider text, ");
		stringbuilder.append("appInfoMobile text, ");
		stringbuilder.append("appInfoAppVer text, ");
		stringbuilder.append("appInfoMacAddr text, ");
		stringbuilder.append("appInfoOsVer text, ");
		stringbuilder.append("appInfoChannelId text, ");
		stringbuilder.append("appInfoTokenId text, ");
		stringbuilder.append("appInfoPushOn text, ");
		stringbuilder.append("appInfoLockOn text, ");
		stringbuilder.append("appInfoUdid text, ");
		stringbuilder.append("appInfoInviteMsg text, ");
		stringbuilder.append("appInfo_AddrTxt text");
		stringbuilder.append(")");
		sqlitedatabase.execSQL(stringbuilder.toString());
	}

	public final String getAppVersion()
	{
		String s;
		try
		{
			// Reads versionName for this package; any failure, such as a missing package entry,
			// yields 1.0.0 instead.
			s = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception exception)
		{
			return "1.0.0";
		}
		return s;
	}

	public final String getCarrierCode()
	{
		String s;
		String s1;
		try
		{
			// "phone" is the telephony service name. The SIM operator name is compared first,
			// without regard to case, and the network operator name is tried only when the SIM
			// name matches none of the three. For example, SIM "china unicom" gives M002, while an
			// empty SIM name with network "China Telecom" gives M003.
			s = ((TelephonyManager)context.getSystemService("phone")).getSimOperatorName();
			if ("China Mobile".equalsIgnoreCase(s))
			{
				s1 = "M001";
			}
			else if ("China Unicom".equalsIgnoreCase(s))
			{
				s1 = "M002";
			}
			else
			{
				if ("China Telecom".equalsIgnoreCase(s))
					return "M003";
				s = ((TelephonyManager)context.getSystemService("phone")).getNetworkOperatorName();
				if ("China Mobile".equalsIgnoreCase(s))
				{
					s1 = "M001";
				}
				else if ("China Unicom".equalsIgnoreCase(s))
				{
					s1 = "M002";
				}
				else if ("China Telecom".equalsIgnoreCase(s))
				{
					s1 = "M003";
				}
				else
				{
					// Any other network operator name, including null, ends here as M004, which is
					// also what any exception returns.
					s1 = "M004";
				}
			}
		}
		catch (Exception exception)
		{
			return "M004";
		}
		return s1;
	}

	public final String getMacAddress2()
	{
		String s;
		try
		{
			// Returns whatever the Wi-Fi connection info reports; only an exception, such as an
			// absent Wi-Fi service, becomes an empty string.
			s = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
		}
		catch (Exception exception)
		{
			return "";
		}
		return s;
	}

	public final boolean isTableEmpty()
	{
		int i = 0;
		// Opens its own helper and database handle and closes both in finally, so the check leaves
		// no connection of its own open.
		AppInfoDbHelper appinfodbhelper = new AppInfoDbHelper(context);
		SQLiteDatabase sqlitedatabase = appinfodbhelper.getWritableDatabase();
		Cursor cursor;
		try
		{
			String s1 = tableName;
			StringBuilder stringbuilder = (new StringBuilder(String.valueOf(platformColumn))).append("=?");
			String as[] = new String[1];
			as[0] = "AD";
			// Counts rows whose platform column equals AD; for example, one such row gives i = 1
			// and the method returns false.
			cursor = sqlitedatabase.query(s1, null, stringbuilder.toString(), as, null, null, null, null);
			i = cursor.getCount();
			cursor.close();
		}
		catch (Exception exception)
		{
		}
		finally
		{
			sqlitedatabase.close();
			appinfodbhelper.close();
		}
		// A failed query leaves i at 0, so an error is reported the same way as an empty table.
		return i <= 0;
	}

	@Override
	public final void onCreate(SQLiteDatabase sqlitedatabase)
	{
		createTable(sqlitedatabase);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
	{
		createTable(sqlitedatabase);
	}

	private String tableName;
	private String platformColumn;
	private String providerColumn;
	private String mobileColumn;
	private String appVerColumn;
	private String macAddrColumn;
	private String osVerColumn;
	private String channelIdColumn;
	private String tokenIdColumn;
	private String pushOnColumn;
	private String lockOnColumn;
	private String udidColumn;
	private String inviteMsgColumn;
	private String addrTxtColumn;
}
