/*
 * Defines the SCREEN_TABLE schema for this helper's database. onCreate and onUpgrade both run the
 * same create-if-not-exists statement, so an upgrade adds the table when it is missing but leaves
 * an existing table's columns as they are. dropTable removes the table and discards any
 * SQLException. The static methods take the database from the caller, so they can run without an
 * instance.
 */
package app.ui;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class ScreenTableHelper extends PointMeDbHelper
{

    /**
     * These per-instance names are separate from the literals that the static createTable writes,
     * so renaming a field here does not change the schema.
     */
    private String tableName = "SCREEN_TABLE";
    private String viewIndexColumn = "SCREEN_ViewIndex";
    private String indexColumn = "SCREEN_INDEX";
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

    public ScreenTableHelper(Context context)
    {
        super(context);
    }

    /**
     * Builds one statement. It starts with an integer primary key "no", which SQLite uses as the
     * rowid alias, then SCREEN_ViewIndex as an integer and every other column as text, with the
     * five reserved columns before SCREEN_Data. Because of "if not exists", a second call does
     * nothing.
     */
    public static void createTable(SQLiteDatabase sqlitedatabase)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(" create table if not exists ");
        stringbuilder.append("SCREEN_TABLE");
        stringbuilder.append(" (no integer primary key, ");
        stringbuilder.append("SCREEN_ViewIndex").append(" integer, ");
        stringbuilder.append("SCREEN_INDEX").append(" text, ");
        stringbuilder.append("SCREEN_TITLE").append(" text, ");
        stringbuilder.append("SCREEN_TYPE").append(" text, ");
        stringbuilder.append("SCREEN_CATEGORY").append(" text, ");
        stringbuilder.append("SCREEN_POINT").append(" text, ");
        stringbuilder.append("SCREEN_POINT_UNLOCK").append(" text, ");
        stringbuilder.append("SCREEN_INFO_IMAGE").append(" text, ");
        stringbuilder.append("SCREEN_USERATIO").append(" text, ");
        stringbuilder.append("SCREEN_D_DATE").append(" text, ");
        stringbuilder.append("SCREEN_OP_START").append(" text, ");
        stringbuilder.append("SCREEN_OP_END").append(" text, ");
        stringbuilder.append("SCREEN_R_DATE").append(" text, ");
        stringbuilder.append("Screen_Reserved1").append(" text, ");
        stringbuilder.append("Screen_Reserved2").append(" text, ");
        stringbuilder.append("Screen_Reserved3").append(" text, ");
        stringbuilder.append("Screen_Reserved4").append(" text, ");
        stringbuilder.append("Screen_Reserved5").append(" text, ");
        // The last column has no trailing comma before the closing parenthesis, so new columns
        // belong above it.
        stringbuilder.append("SCREEN_Data").append(" text");
        stringbuilder.append(")");
        sqlitedatabase.execSQL(stringbuilder.toString());
    }

    /**
     * Failures are swallowed, so the caller gets no sign that the drop failed.
     */
    public static void dropTable(SQLiteDatabase sqlitedatabase)
    {
        try
        {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("drop table if exists ");
            stringbuilder.append("SCREEN_TABLE");
            sqlitedatabase.execSQL(stringbuilder.toString());
        }
        catch (SQLException sqlexception) { }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        createTable(sqlitedatabase);
    }

    /**
     * The old and new version numbers are ignored. If the table already exists, this keeps it
     * unchanged, because the create statement skips it.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        createTable(sqlitedatabase);
    }
}
