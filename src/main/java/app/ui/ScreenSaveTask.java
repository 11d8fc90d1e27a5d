/*
 * Runs after the list load and saves its items into local screen tables. It first makes sure both
 * tables exist, then keeps only items whose content has a non-empty part after the first "=". If
 * winnerCode is given, it writes that code into the title of one randomly chosen kept item. When
 * PushMessageReceiver.PushMessage.isScreenTableEmpty reports an empty table, items go through
 * insertScreen; otherwise each is inserted into SCREEN_TABLE_Reserved. The source DateFormatter
 * supplies both the context and the task whose items are read.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralrenix.mrp.app.receiver.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Random;

public final class ScreenSaveTask
  implements Runnable
{
  private DateFormatter source;
  private final String winnerCode;

  public ScreenSaveTask(DateFormatter paramDateFormatter, String paramString)
  {
    this.source = paramDateFormatter;
    this.winnerCode = paramString;
  }

  public final void run()
  {
    ScreenTableHelper localScreenTableHelper = new ScreenTableHelper(this.source.context);

    SQLiteDatabase localSQLiteDatabase = localScreenTableHelper.getWritableDatabase();

    ScreenTableHelper.createTable(localSQLiteDatabase);

    localSQLiteDatabase.close();

    ScreenTableHelper2 localScreenTableHelper2 = new ScreenTableHelper2(this.source.context);

    localSQLiteDatabase = localScreenTableHelper2.getWritableDatabase();

    ScreenTableHelper2.createTable(localSQLiteDatabase);

    localSQLiteDatabase.close();

    ArrayList<ParcelItem> localArrayList1 = this.source.task.items;

    ArrayList<ParcelItem> localArrayList2 = new ArrayList<ParcelItem>();

    String str;

    if (localArrayList1 != null)
    {
      for (int i = 0; i < localArrayList1.size(); i++)
      {
        str = ((ParcelItem)localArrayList1.get(i)).content;

        // indexOf returns -1 when there is no "=", so the whole string is kept. For example,
        // "img=a.png" gives "a.png", while "img=" gives "" and the item is dropped. A null content
        // throws here.
        str = str.substring(str.indexOf("=") + 1);

        if ((str != null) && (!str.equals("")))
        {
          localArrayList2.add((ParcelItem)localArrayList1.get(i));
        }
      }

    }

    if ((this.winnerCode != null) && (!localArrayList2.isEmpty()))
    {
      // Picks an index from 0 to size-1. With three kept items, exactly one of indexes 0, 1 or 2
      // gets the code.
      int j = new Random().nextInt(localArrayList2.size());
      ((ParcelItem)localArrayList2.get(j)).title = this.winnerCode;
    }

    // Checked once before the loop, so all items go the same way even after the first inserts.
    boolean bool = PushMessageReceiver.PushMessage.isScreenTableEmpty(this.source.context);

    for (ParcelItem localCategoryItem : localArrayList2)
    {
      if (bool)
      {
        PushMessageReceiver.PushMessage.insertScreen(this.source.context, localCategoryItem);
      }
      else
      {
        // A helper and a database connection are opened and closed for each item.
        localScreenTableHelper2 = new ScreenTableHelper2(this.source.context);

        localSQLiteDatabase = localScreenTableHelper2.getWritableDatabase();
        try

        {
          ContentValues localContentValues = new ContentValues();
          localContentValues.put("SCREEN_ViewIndex", Integer.valueOf(localCategoryItem.sequence));
          localContentValues.put("SCREEN_INDEX", localCategoryItem.index);
          localContentValues.put("SCREEN_TITLE", localCategoryItem.screenTitle);
          localContentValues.put("SCREEN_TYPE", localCategoryItem.type);
          localContentValues.put("SCREEN_CATEGORY", localCategoryItem.category);
          localContentValues.put("SCREEN_POINT", localCategoryItem.point);
          // The title field, which may now hold winnerCode, is stored in SCREEN_POINT_UNLOCK.
          localContentValues.put("SCREEN_POINT_UNLOCK", localCategoryItem.title);
          localContentValues.put("SCREEN_INFO_IMAGE", localCategoryItem.content);
          localContentValues.put("SCREEN_USERATIO", localCategoryItem.userRatio);
          localContentValues.put("SCREEN_D_DATE", localCategoryItem.dDate);
          localContentValues.put("SCREEN_OP_START", localCategoryItem.opStart);
          localContentValues.put("SCREEN_OP_END", localCategoryItem.opEnd);
          localContentValues.put("SCREEN_R_DATE", localCategoryItem.rDate);
          // The five reserved columns and SCREEN_Data all receive the same data value.
          localContentValues.put("Screen_Reserved1", localCategoryItem.data);
          localContentValues.put("Screen_Reserved2", localCategoryItem.data);
          localContentValues.put("Screen_Reserved3", localCategoryItem.data);
          localContentValues.put("Screen_Reserved4", localCategoryItem.data);
          localContentValues.put("Screen_Reserved5", localCategoryItem.data);
          localContentValues.put("SCREEN_Data", localCategoryItem.data);

          // insertOrThrow throws when the insert fails. The empty catch skips that item, and the
          // loop goes on to the next one.
          localSQLiteDatabase.insertOrThrow("SCREEN_TABLE_Reserved", null, localContentValues);
        }

        catch (Exception localException)
        {
        }

        finally
        {
          localSQLiteDatabase.close();

          localScreenTableHelper2.close();
        }
      }
    }
  }
}
