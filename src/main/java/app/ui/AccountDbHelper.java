/*
 * Creates the account table on demand through the PointMeDbHelper base. The constructor records
 * each column name in a private field. createTable issues one CREATE TABLE statement with the same
 * 21 columns, keyed by account_Id. onCreate and onUpgrade both just call createTable, which is
 * also public and static so it can run on any open SQLiteDatabase.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class AccountDbHelper extends PointMeDbHelper {

    public AccountDbHelper(Context context) {
        super(context);
        // These names must stay identical to the column names spelled out in createTable; nothing
        // ties the two lists together except matching text.
        tableName = "account_table";
        idColumn = "account_Id";
        pwColumn = "account_Pw";
        udidColumn = "account_udid";
        nameColumn = "account_Name";
        genderColumn = "account_Gender";
        yearBirthColumn = "account_Yearbirth";
        mobileColumn = "account_Mobile";
        phoneNumColumn = "account_Phonenum";
        emailColumn = "account_Email";
        jobColumn = "account_Job";
        hasCarColumn = "account_Hascar";
        marriedColumn = "account_Married";
        tPointColumn = "account_tPoint";
        tCashColumn = "account_tCash";
        dPointColumn = "account_dPoint";
        dCashColumn = "account_dCash";
        pointRankColumn = "account_pointRank";
        cashRankColumn = "account_cashRank";
        appVerColumn = "account_appVer";
        appUrlColumn = "account_appUrl";
        favoritesColumn = "account_Favorites";
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase) {
        createTable(sqlitedatabase);
    }

    /**
     * Because of "if not exists", the statement does nothing when account_table already exists, so
     * a changed column list here never reaches an existing table.
     */
    public static void createTable(SQLiteDatabase sqlitedatabase) {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(" create table if not exists account_table");
        // account_Id is the primary key, so a plain insert of a second row with the same id fails.
        // Every column is declared text, so points, cash and ranks are stored as strings.
        stringbuilder.append(" (account_Id text primary key, ");
        stringbuilder.append("account_Pw text, ");
        stringbuilder.append("account_udid text, ");
        stringbuilder.append("account_Name text, ");
        stringbuilder.append("account_Gender text, ");
        stringbuilder.append("account_Yearbirth text, ");
        stringbuilder.append("account_Mobile text, ");
        stringbuilder.append("account_Phonenum text, ");
        stringbuilder.append("account_Email text, ");
        stringbuilder.append("account_Job text, ");
        stringbuilder.append("account_Hascar text, ");
        stringbuilder.append("account_Married text, ");
        stringbuilder.append("account_tPoint text, ");
        stringbuilder.append("account_tCash text, ");
        stringbuilder.append("account_dPoint text, ");
        stringbuilder.append("account_dCash text, ");
        stringbuilder.append("account_pointRank text, ");
        stringbuilder.append("account_cashRank text, ");
        stringbuilder.append("account_appVer text, ");
        stringbuilder.append("account_appUrl text, ");
        stringbuilder.append("account_Favorites text");
        stringbuilder.append(")");
        sqlitedatabase.execSQL(stringbuilder.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
        createTable(sqlitedatabase);
    }

    private String tableName;
    private String idColumn;
    private String pwColumn;
    private String udidColumn;
    private String nameColumn;
    private String genderColumn;
    private String yearBirthColumn;
    private String mobileColumn;
    private String phoneNumColumn;
    private String emailColumn;
    private String jobColumn;
    private String hasCarColumn;
    private String marriedColumn;
    private String tPointColumn;
    private String tCashColumn;
    private String dPointColumn;
    private String dCashColumn;
    private String pointRankColumn;
    private String cashRankColumn;
    private String appVerColumn;
    private String appUrlColumn;
    private String favoritesColumn;
}
