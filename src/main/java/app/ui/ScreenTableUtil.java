/*
 * Reads the SCREEN_TABLE_Reserved table into ParcelItem objects sorted by TaskInfoComparator, and
 * reports whether that table has rows. Each query opens its own database through
 * ScreenTableHelper2 and closes it in finally. Query errors are swallowed, so a failure looks like
 * a short or empty list, or an empty table. The instance fields only hold the title and subtitle
 * given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

/**
 * SCREEN_TABLE_Reserved 테이블을 조회하는 클래스
 *
 */
public final class ScreenTableUtil {
	String subtitle = null;
	public String title = null;

	public ScreenTableUtil(final String title, final String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	public ScreenTableUtil() {
	}

	/**
	 * 저장된 화면 리스트를 가져온다
	 * @param context Context
	 * @return ArrayList<ParcelItem> 화면 리스트
	 */
	public static ArrayList<ParcelItem> loadScreens(final Context context) {
		ArrayList<ParcelItem> retArray = new ArrayList<ParcelItem>();
		ScreenTableHelper2 helper = new ScreenTableHelper2(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// Columns are read by position, so the table's column order must match: columns 1 to
			// 13 fill fields, 0 and 14 to 18 are skipped, and 19 becomes data.
			Cursor cursor = db.query("SCREEN_TABLE_Reserved",
					null, null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				ParcelItem item = new ParcelItem();
				item.sequence = cursor.getInt(1);
				item.index = cursor.getString(2);
				item.screenTitle = cursor.getString(3);
				item.type = cursor.getString(4);
				item.category = cursor.getString(5);
				item.point = cursor.getString(6);
				item.title = cursor.getString(7);
				item.content = cursor.getString(8);
				item.userRatio = cursor.getString(9);
				item.dDate = cursor.getString(10);
				item.opStart = cursor.getString(11);
				item.opEnd = cursor.getString(12);
				item.rDate = cursor.getString(13);
				item.data = cursor.getString(19);
				retArray.add(item);
			}
			// If reading throws partway, the rows added so far are still sorted and returned.
			cursor.close();
		} catch (Exception e) {
		} finally {
			db.close();
			helper.close();
		}
		// Sorting happens after the database is closed, and also runs on an empty list.
		Collections.sort(retArray, new TaskInfoComparator());
		return retArray;
	}

	/**
	 * DB가 비어져 있는지 조회한다
	 * @param context Context
	 * @return boolean
	 */
	public static boolean isScreenTableEmpty(final Context context) {
		int rowCount = 0;
		ScreenTableHelper2 helper = new ScreenTableHelper2(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			Cursor cursor = db.query("SCREEN_TABLE_Reserved",
					null, null, null, null, null, null, null);
			// Rows are counted by running a full query.
			rowCount = cursor.getCount();
			cursor.close();
		} catch (Exception e) {
		} finally {
			db.close();
			helper.close();
		}
		// A failed query leaves rowCount at 0, so an error reports the table as empty.
		return rowCount <= 0;
	}
}
