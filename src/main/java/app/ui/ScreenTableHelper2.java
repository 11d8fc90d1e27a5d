/*
 * Creates and drops the SCREEN_TABLE_Reserved SQLite table on top of PointMeDbHelper. The static
 * createTable builds the schema, with an integer primary key named no, a view index, then text
 * columns for screen index, title, type, category, points, image, dates, five reserved slots and
 * data, and both onCreate and onUpgrade run it. dropTable removes the table and ignores SQL
 * errors.
 */
package app.ui;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class ScreenTableHelper2 extends PointMeDbHelper
{
    /**
     * These name fields repeat the literals in createTable and dropTable, which do not read them,
     * so renaming a column here leaves the schema unchanged.
     */
    private String tableName = "SCREEN_TABLE_Reserved";      // 테이블 이름
    private String viewIndexColumn = "SCREEN_ViewIndex";        // 사용 뷰 인덱스번호
    private String indexColumn = "SCREEN_INDEX";          // 스크린 인덱스
    private String titleColumn = "SCREEN_TITLE";
    private String typeColumn = "SCREEN_TYPE";
    private String categoryColumn = "SCREEN_CATEGORY";
    private String pointColumn = "SCREEN_POINT";
    private String pointUnlockColumn = "SCREEN_POINT_UNLOCK";
    private String infoImageColumn = "SCREEN_INFO_IMAGE";
    private String userRatioColumn = "SCREEN_USERATIO";
    private String dDateColumn = "SCREEN_D_DATE";
    private String opStartColumn = "SCREEN_OP_START";
    private String opEndColumn = "SCREEN_OP_END";
    private String rDateColumn = "SCREEN_R_DATE";
    private String dataColumn = "SCREEN_Data";
    private String reserved1Column = "Screen_Reserved1";
    private String reserved2Column = "Screen_Reserved2";
    private String reserved3Column = "Screen_Reserved3";
    private String reserved4Column = "Screen_Reserved4";
    private String reserved5Column = "Screen_Reserved5";

    public ScreenTableHelper2(Context paramContext)
    {
        super(paramContext);
    }

    public static void createTable(SQLiteDatabase paramSQLiteDatabase)
    {
        // The if not exists clause makes repeated calls harmless, but it also means an existing
        // table keeps its old columns; SCREEN_Data comes last, after the reserved columns.
        paramSQLiteDatabase.execSQL(" create table if not exists SCREEN_TABLE_Reserved"
                + " (no integer primary key, "
                + "SCREEN_ViewIndex"+" integer, "
                + "SCREEN_INDEX"+" text, "
                + "SCREEN_TITLE"+" text, "
                + "SCREEN_TYPE"+" text, "
                + "SCREEN_CATEGORY"+" text, "
                + "SCREEN_POINT"+" text, "
                + "SCREEN_POINT_UNLOCK"+" text, "
                + "SCREEN_INFO_IMAGE"+" text, "
                + "SCREEN_USERATIO"+" text, "
                + "SCREEN_D_DATE"+" text, "
                + "SCREEN_OP_START"+" text, "
                + "SCREEN_OP_END"+" text, "
                + "SCREEN_R_DATE"+" text, "
                + "Screen_Reserved1"+" text, "
                + "Screen_Reserved2"+" text, "
                + "Screen_Reserved3"+" text, "
                + "Screen_Reserved4"+" text, "
                + "Screen_Reserved5"+" text, "
                + "SCREEN_Data"+" text"
                + ")");
    }

    public static void dropTable(SQLiteDatabase paramSQLiteDatabase)
    {
        // A SQLException is swallowed, so callers get no sign that the drop failed.
        try
        {
            paramSQLiteDatabase.execSQL("drop table if exists "
                    + "SCREEN_TABLE_Reserved");
            return;
        }
        catch (SQLException localSQLException)
        {
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
        createTable(paramSQLiteDatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
    {
        // Version numbers are ignored; together with if not exists, this leaves an existing table
        // and its rows as they were.
        createTable(paramSQLiteDatabase);
    }
}
