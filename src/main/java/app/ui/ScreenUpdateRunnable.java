/*
 * Marks the lock-screen item at the pager's current position by nulling its title. It then writes
 * all of that item's fields back to the SCREEN_TABLE row with the same SCREEN_INDEX, and finally
 * calls unlockScreen. Database errors are swallowed, so the unlock happens whether or not the
 * write succeeded.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

public final class ScreenUpdateRunnable implements Runnable {
    private LockScreenPagerAdapter.UnlockListener holder;

    ScreenUpdateRunnable(LockScreenPagerAdapter.UnlockListener holder2) {
        holder = holder2;
    }

    public final void run() {
        // Precondition: currentPosition must lie within the items list, or get throws before
        // anything is written.
        ParcelItem info = holder.owner.items.get(holder.owner.viewPager.currentPosition);
        // title is written to SCREEN_POINT_UNLOCK below, so that column is stored as null.
        info.title = null;
        LockScreen context = holder.owner.screen;
        ScreenTableHelper dbHelper = new ScreenTableHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("SCREEN_ViewIndex", Integer.valueOf(info.sequence));
            contentValues.put("SCREEN_INDEX", info.index);
            contentValues.put("SCREEN_TITLE", info.screenTitle);
            contentValues.put("SCREEN_TYPE", info.type);
            contentValues.put("SCREEN_CATEGORY", info.category);
            contentValues.put("SCREEN_POINT", info.point);
            contentValues.put("SCREEN_POINT_UNLOCK", info.title);
            contentValues.put("SCREEN_INFO_IMAGE", info.content);
            contentValues.put("SCREEN_USERATIO", info.userRatio);
            contentValues.put("SCREEN_D_DATE", info.dDate);
            contentValues.put("SCREEN_OP_START", info.opStart);
            contentValues.put("SCREEN_OP_END", info.opEnd);
            contentValues.put("SCREEN_R_DATE", info.rDate);
            // All five reserved columns and SCREEN_Data get the same info.data value.
            contentValues.put("Screen_Reserved1", info.data);
            contentValues.put("Screen_Reserved2", info.data);
            contentValues.put("Screen_Reserved3", info.data);
            contentValues.put("Screen_Reserved4", info.data);
            contentValues.put("Screen_Reserved5", info.data);
            contentValues.put("SCREEN_Data", info.data);
            // The update only changes an existing row; if no row has this index, nothing is
            // written and no row is inserted.
            database.update("SCREEN_TABLE", contentValues, "SCREEN_INDEX=?", new String[]{info.index});
        } catch (Exception ignored) {
        } finally {
            // Both are closed even when the update throws.
            database.close();
            dbHelper.close();
        }
        // The unlock runs after the write attempt, whatever its outcome.
        holder.unlockScreen();
    }
}
