/*
 * Instances are value-label pairs, as shown by SpinnerItemAdapter. The static methods read and
 * write the settings in appInfoTable through AppInfoDbHelper. saveAppInfo updates the non-null
 * fields of a SettingData in rows whose appInfoPlatform is "AD", and loadAppInfo reads those rows
 * back. hasNoUdid reads every row and reports whether the udid came out empty. Each static method
 * opens a writable database and closes it and the helper in finally.
 */
package app.ui;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SettingStore {

	public String value = null;
	/**
	 * Package-private label shown by SpinnerItemAdapter, while value is the public payload.
	 */
	String label = null;

	public SettingStore (
		String value,
		String label
	)
	{
		this.value = value;
		this.label = label;
	}

	public SettingStore () {}

	public static void saveAppInfo(Context context, SettingData info) {
		AppInfoDbHelper dbHelper = new AppInfoDbHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();

			// Only non-null fields are put, so a null keeps the stored column, while an empty
			// string overwrites it.
			if ( info.provider != null ) {
				values.put("appInfoProvider", info.provider);
			}
			if ( info.mobile != null ) {
				values.put("appInfoMobile", info.mobile);
			}
			if ( info.appVer != null ) {
				values.put("appInfoAppVer", info.appVer);
			}
			if ( info.macAddr != null ) {
				values.put("appInfoMacAddr", info.macAddr);
			}
			if ( info.osVer != null ) {
				values.put("appInfoOsVer", info.osVer);
			}
			if ( info.channelId != null ) {
				values.put("appInfoChannelId", info.channelId);
			}
			if ( info.tokenId != null ) {
				values.put("appInfoTokenId", info.tokenId);
			}
			if ( info.pushOn != null ) {
				values.put("appInfoPushOn", info.pushOn);
			}
			if ( info.lockOn != null ) {
				values.put("appInfoLockOn", info.lockOn);
			}
			if ( info.udid != null ) {
				values.put("appInfoUdid", info.udid);
			}
			if ( info.inviteMsg != null ) {
				values.put("appInfoInviteMsg", info.inviteMsg);
			}
			if ( info.addrTxt != null ){
				values.put("appInfo_AddrTxt", info.addrTxt);
			}

			// Rows are matched on appInfoPlatform = "AD". With no matching row, the update changes
			// nothing and nothing is inserted.
			String where = String.valueOf("appInfoPlatform") + "=?";

			//更新処理
			db.update("appInfoTable", values ,where, new String[]{ "AD" });

		} catch (Exception e) {
			 // Failures are only printed, so callers get no sign that the save did not happen.
			 e.printStackTrace();
		} finally {
			db.close();
			dbHelper.close();
		}
	}

	/**
	 * Always returns a new SettingData. Its fields keep SettingData's defaults when the query
	 * throws or finds no "AD" row.
	 */
	public static SettingData loadAppInfo(Context context) {
		SettingData info = new SettingData();
		AppInfoDbHelper dbHelper = new AppInfoDbHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Null columns select all of them, so the getString indices below follow the table's
			// column order, from 0 for platform to 12 for addrTxt.
			Cursor c = db.query(
					"appInfoTable",
					null,
					String.valueOf("appInfoPlatform") + "=?",
					new String[]{ "AD" },
					null,
					null,
					null,
					null
					);

			// With several matching rows, each pass overwrites info, so the last row wins.
			while (c.moveToNext()) {
				//値の取り出し
				String pf = c.getString(0);
				if(pf == null){ info.platform = ""; }else{info.platform = pf ;}

				String prv = c.getString(1);
				if(prv == null){ info.provider = ""; }else{info.provider = prv;}

				String mbl = c.getString(2);
				if(mbl == null){ info.mobile = ""; }else{info.mobile = mbl;}

				String app = c.getString(3);
				if(app == null){ info.appVer = ""; }else{ info.appVer = app;}

				String mac = c.getString(4);
				if(mac == null){ info.macAddr = ""; }else{ info.macAddr = mac;}

				String os = c.getString(5);
				if(os == null){ info.osVer = ""; }else{ info.osVer = os;}

				String cha = c.getString(6);
				if(cha == null){ info.channelId = ""; }else{ info.channelId = cha;}

				String tok = c.getString(7);
				if( tok == null ){info.tokenId = ""; }else{info.tokenId = tok;}

				// pushOn and lockOn are copied as they are, so unlike the other fields they can
				// stay null.
				String push = c.getString(8);
				info.pushOn = push;

				String lock = c.getString(9);
				info.lockOn = lock;

				String udid = c.getString(10);
				if( udid == null ){ info.udid = "";}else{ info.udid = udid ;}

				String invite = c.getString(11);
				if( invite == null){ info.inviteMsg = ""; } else { info.inviteMsg = invite; }

				String add = c.getString(12);
				if( add == null ){info.addrTxt = "";} else {info.addrTxt = add ;}
			}

			// An exception inside the loop is swallowed by the empty catch below, and info keeps
			// whatever was copied before it.
			c.close();

		} catch (Exception e) {

		} finally {
			db.close();
			dbHelper.close();
		}

		return info;
	}

	/**
	 * Reads all rows, not only "AD", and keeps the last row's values. Example: a last row whose
	 * udid column is NULL becomes "" and yields true. With no rows or a failed query, the result
	 * depends on SettingData's default udid.
	 */
	public static boolean hasNoUdid(Application application) {
		SettingData info = new SettingData();
		AppInfoDbHelper dbHelper = new AppInfoDbHelper(application);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			Cursor c = db.query(
					"appInfoTable",
					null,
					null,
					null,
					null,
					null,
					null,
					null
					);


			while (c.moveToNext()) {
				//値の取り出し
				String pf = c.getString(0);
				if(pf == null){ info.platform = ""; }else{info.platform = pf ;}

				String prv = c.getString(1);
				if(prv == null){ info.provider = ""; }else{info.provider = prv;}

				String mbl = c.getString(2);
				if(mbl == null){ info.mobile = ""; }else{info.mobile = mbl;}

				String app = c.getString(3);
				if(app == null){ info.appVer = ""; }else{ info.appVer = app;}

				String mac = c.getString(4);
				if(mac == null){ info.macAddr = ""; }else{ info.macAddr = mac;}

				String os = c.getString(5);
				if(os == null){ info.osVer = ""; }else{ info.osVer = os;}

				String cha = c.getString(6);
				if(cha == null){ info.channelId = ""; }else{ info.channelId = cha;}

				String tok = c.getString(7);
				if( tok == null ){info.tokenId = ""; }else{info.tokenId = tok;}

				String push = c.getString(8);
				info.pushOn = push;

				String lock = c.getString(9);
				info.lockOn = lock;

				String udid = c.getString(10);
				if( udid == null ){ info.udid = "";}else{ info.udid = udid ;}


				String invite = c.getString(11);
				if( invite == null){ info.inviteMsg = ""; } else { info.inviteMsg = invite; }

				String add = c.getString(12);
				if( add == null ){info.addrTxt = "";} else {info.addrTxt = add ;}
			}

			c.close();

		} catch (Exception e) {

		} finally {
			db.close();
			dbHelper.close();
		}

		// Values read from the table are never null here, because of the mapping above, so the
		// null check only matters for the default.
		return (info.udid == null || info.udid.isEmpty());
	}
}
