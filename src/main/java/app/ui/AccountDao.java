/*
 * Stores one account record in the local SQLite table account_table, mapping each Account_DBData
 * getter to a column and each column back to a setter. insertAccount adds a full row,
 * updateAccount changes a row chosen by account_Id, and hasAccountId, loadAccount and
 * isAccountTableEmpty read. No connection is kept between calls, so the methods can be called in
 * any order. Most failures are caught inside the methods and turn into a default result rather
 * than an exception for the caller.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrenix.mrp.db.account.Account_DBData;

/**
 * Static helpers over account_table. Each call opens and closes its own helper and database.
 */
public final class AccountDao {

    public AccountDao() {
    }

    /**
     * Writes all twenty-one fields as a new row, and ContentValues stores null getters as SQL
     * NULL. Any exception while building or inserting is caught with no report, and the row id
     * returned by db.insert is not read, so this method gives the caller no result.
     */
    public static void insertAccount(Context context, Account_DBData accountData) {
        AccountDbHelper accountDbHelper = new AccountDbHelper(context);
        SQLiteDatabase db = accountDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // These column names must match the table made by AccountDbHelper. loadAccount reads
            // the columns back by position, so the column order in the table matters there; the
            // order of these puts does not.
            values.put("account_Id", accountData.getAccount_Id());
            values.put("account_Pw", accountData.getAccount_Pw());
            values.put("account_udid", accountData.getAccount_UDID());
            values.put("account_Name", accountData.getAccount_Name());
            values.put("account_Gender", accountData.getAccount_Gender());
            values.put("account_Yearbirth", accountData.getAccount_Yearbirth());
            values.put("account_Mobile", accountData.getAccount_Mobile());
            values.put("account_Phonenum", accountData.getAccount_Phonenum());
            values.put("account_Email", accountData.getAccount_Email());
            values.put("account_Job", accountData.getAccount_Job());
            values.put("account_Hascar", accountData.getAccount_Hascar());
            values.put("account_Married", accountData.getAccount_Married());
            values.put("account_tPoint", accountData.getAccount_tPoint());
            values.put("account_tCash", accountData.getAccount_tCash());
            values.put("account_dPoint", accountData.getAccount_dPoint());
            values.put("account_dCash", accountData.getAccount_dCash());
            values.put("account_pointRank", accountData.getAccount_pointRank());
            values.put("account_cashRank", accountData.getAccount_cashRank());
            values.put("account_appVer", accountData.getAccount_appVer());
            values.put("account_appUrl", accountData.getAccount_appUrl());
            values.put("account_Favorites", accountData.getAccount_Favorites());
            db.insert("account_table", null, values);
            // Returning inside try still runs the finally block, so the database and helper are
            // closed on success as well as on failure.
            return;
        } catch (Exception e) {
        } finally {
            db.close();
            accountDbHelper.close();
        }
    }

    /**
     * Builds a partial update: a field is written only when its getter returns non-null, so a
     * caller can set just the fields to change. For example, an object with only the id and email
     * set rewrites account_Email, writes account_Id with its own value, and keeps every other
     * column.
     */
    public static void updateAccount(Context context, Account_DBData accountData) {
        AccountDbHelper accountDbHelper = new AccountDbHelper(context);
        SQLiteDatabase accountDb = accountDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            if (accountData.getAccount_Id() != null) {
                values.put("account_Id", accountData.getAccount_Id());
            }
            if (accountData.getAccount_Pw() != null) {
                values.put("account_Pw", accountData.getAccount_Pw());
            }
            if (accountData.getAccount_UDID() != null) {
                values.put("account_udid", accountData.getAccount_UDID());
            }
            if (accountData.getAccount_Name() != null) {
                values.put("account_Name", accountData.getAccount_Name());
            }
            if (accountData.getAccount_Gender() != null) {
                values.put("account_Gender", accountData.getAccount_Gender());
            }
            if (accountData.getAccount_Yearbirth() != null) {
                values.put("account_Yearbirth", accountData.getAccount_Yearbirth());
            }
            if (accountData.getAccount_Mobile() != null) {
                values.put("account_Mobile", accountData.getAccount_Mobile());
            }
            if (accountData.getAccount_Phonenum() != null) {
                values.put("account_Phonenum", accountData.getAccount_Phonenum());
            }
            if (accountData.getAccount_Email() != null) {
                values.put("account_Email", accountData.getAccount_Email());
            }
            if (accountData.getAccount_Job() != null) {
                values.put("account_Job", accountData.getAccount_Job());
            }
            if (accountData.getAccount_Hascar() != null) {
                values.put("account_Hascar", accountData.getAccount_Hascar());
            }
            if (accountData.getAccount_Married() != null) {
                values.put("account_Married", accountData.getAccount_Married());
            }
            if (accountData.getAccount_tPoint() != null) {
                values.put("account_tPoint", accountData.getAccount_tPoint());
            }
            if (accountData.getAccount_tCash() != null) {
                values.put("account_tCash", accountData.getAccount_tCash());
            }
            if (accountData.getAccount_dPoint() != null) {
                values.put("account_dPoint", accountData.getAccount_dPoint());
            }
            if (accountData.getAccount_dCash() != null) {
                values.put("account_dCash", accountData.getAccount_dCash());
            }
            if (accountData.getAccount_pointRank() != null) {
                values.put("account_pointRank", accountData.getAccount_pointRank());
            }
            if (accountData.getAccount_cashRank() != null) {
                values.put("account_cashRank", accountData.getAccount_cashRank());
            }
            if (accountData.getAccount_appVer() != null) {
                values.put("account_appVer", accountData.getAccount_appVer());
            }
            if (accountData.getAccount_appUrl() != null) {
                values.put("account_appUrl", accountData.getAccount_appUrl());
            }
            if (accountData.getAccount_Favorites() != null) {
                values.put("account_Favorites", accountData.getAccount_Favorites());
            }
            // The where clause works out to "account_Id=?" with the object's id bound to it, so
            // every row with that id is updated. No matching row means no change and no error. If
            // every getter returned null, the values are empty and Android's update throws, which
            // ends up in the catch below.
            accountDb.update("account_table", values, new StringBuilder(String.valueOf("account_Id")).append("=?").toString(), new String[]{accountData.getAccount_Id()});
        } catch (Exception e) {
            // Unlike the other methods here, a failure is printed as a stack trace rather than
            // dropped without a trace.
            e.printStackTrace();
        } finally {
            accountDb.close();
            accountDbHelper.close();
        }
    }

    /**
     * Reports whether at least one row has account_Id equal to data. count starts at 0 and is set
     * only after a query succeeds, so any exception gives false instead of reaching the caller.
     */
    public static boolean hasAccountId(Context context, String data) {
        AccountDbHelper accountDbHelper = new AccountDbHelper(context);
        SQLiteDatabase db = accountDbHelper.getWritableDatabase();
        int count = 0;
        try {
            // Every column is selected, but only the number of matching rows is used.
            Cursor cursor = db.query("account_table", null, new StringBuilder(String.valueOf("account_Id")).append("=?").toString(), new String[]{data}, null, null, null, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
        } finally {
            db.close();
            accountDbHelper.close();
        }
        return count > 0;
    }

    /**
     * Returns an Account_DBData built from the table, never null. Each row is read in turn into
     * the same object, so with several rows the result holds the last row's values, and with an
     * empty table the object comes back just as it was constructed.
     */
    public static Account_DBData loadAccount(Context context) {
        Account_DBData account_DBData = new Account_DBData();
        AccountDbHelper accountDbHelper = new AccountDbHelper(context);
        SQLiteDatabase accountDb = accountDbHelper.getWritableDatabase();
        try {
            Cursor cursor = accountDb.query("account_table", null, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                // Columns are read by position, 0 for account_Id through 20 for account_Favorites.
                // This relies on the table's column order matching these setters; adding or
                // reordering table columns would shift the values.
                account_DBData.setAccount_Id(cursor.getString(0));
                account_DBData.setAccount_Pw(cursor.getString(1));
                account_DBData.setAccount_UDID(cursor.getString(2));
                account_DBData.setAccount_Name(cursor.getString(3));
                account_DBData.setAccount_Gender(cursor.getString(4));
                account_DBData.setAccount_Yearbirth(cursor.getString(5));
                account_DBData.setAccount_Mobile(cursor.getString(6));
                account_DBData.setAccount_Phonenum(cursor.getString(7));
                account_DBData.setAccount_Email(cursor.getString(8));
                account_DBData.setAccount_Job(cursor.getString(9));
                account_DBData.setAccount_Hascar(cursor.getString(10));
                account_DBData.setAccount_Married(cursor.getString(11));
                account_DBData.setAccount_tPoint(cursor.getString(12));
                account_DBData.setAccount_tCash(cursor.getString(13));
                account_DBData.setAccount_dPoint(cursor.getString(14));
                account_DBData.setAccount_dCash(cursor.getString(15));
                account_DBData.setAccount_pointRank(cursor.getString(16));
                account_DBData.setAccount_cashRank(cursor.getString(17));
                account_DBData.setAccount_appVer(cursor.getString(18));
                account_DBData.setAccount_appUrl(cursor.getString(19));
                account_DBData.setAccount_Favorites(cursor.getString(20));
            }
            cursor.close();
        } catch (Exception e) {
            // On an ordinary exception the database and helper are closed and the object is
            // returned as filled so far, so a failure partway through a row can give a partly set
            // result.
            accountDb.close();
            accountDbHelper.close();
            return account_DBData;
        } catch (Throwable th) {
            // Any other throwable is still passed to the caller, but only after the database and
            // helper are closed.
            accountDb.close();
            accountDbHelper.close();
            throw th;
        }
        // Normal path: the cursor was closed above, and now the database and helper are closed.
        accountDb.close();
        accountDbHelper.close();
        return account_DBData;
    }

    /**
     * Counts the table as empty unless it has rows and every row's first column, account_Id, is
     * non-null and non-empty. For example, rows with ids "a" and "" give true, and a single row
     * with "a" gives false. returnVal starts true, so a failure before the rows are checked, such
     * as one while opening the database, also answers true.
     */
    public static boolean isAccountTableEmpty(Context context) {
        AccountDbHelper accountDbHelper = null;
        SQLiteDatabase accountDb = null;
        boolean returnVal = true;
        try {
            accountDbHelper = new AccountDbHelper(context);
            accountDb = accountDbHelper.getWritableDatabase();
            Cursor cursor = accountDb.query("account_table", null, null, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                returnVal = false;
                // The loop does not stop at the first blank id, and nothing in it sets returnVal
                // back to false, so once one row makes the answer true it stays true.
                while (cursor.moveToNext()) {
                    String account_Id = cursor.getString(0);
                    if (account_Id == null || account_Id.isEmpty()) {
                        returnVal = true;
                    }
                }
            }
            cursor.close();
            // Closing has its own try, so a failure while closing does not change the answer
            // already worked out.
            try {
                accountDb.close();
                accountDbHelper.close();
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            // If opening failed, accountDb or the helper may still be null here. The exception
            // from calling close on it is absorbed by this inner catch.
            try {
                accountDb.close();
                accountDbHelper.close();
            } catch (Exception e3) {
            }
        } catch (Throwable th) {
            // Only throwables that are not Exceptions reach this branch. catch (Exception e4) does
            // not match them, so they are rethrown after closing.
            try {
                accountDb.close();
                accountDbHelper.close();
                throw th;
            } catch (Exception e4) {
            }
        }
        return returnVal;
    }
}
