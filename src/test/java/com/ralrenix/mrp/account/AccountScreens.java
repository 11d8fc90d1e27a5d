package com.ralrenix.mrp.account;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.AccountDbHelper;
import app.ui.AppInfoDbHelper;
import app.ui.BaseRequest;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.List;

import org.json.JSONObject;

import org.robolectric.shadows.ShadowDialog;

/** What the account tests share: the app's first-run settings row, a stored log-in, dialogs. */
final class AccountScreens {
    private AccountScreens() {
    }

    /** The appInfoTable row the app's start writes on the first run (StartActivity). */
    static void firstRun(Context context) {
        AppInfoDbHelper helper = new AppInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        AppInfoDbHelper.createTable(db);
        ContentValues values = new ContentValues();
        values.put("appInfoPlatform", "AD");
        values.put("appInfoAppVer", helper.getAppVersion());
        values.put("appInfoPushOn", "true");
        values.put("appInfoLockOn", "true");
        values.put("appInfoUdid", "device-1");
        db.insert("appInfoTable", null, values);
        db.close();
        BaseRequest.loggedIn = false;
    }

    /** The account row LoginTask2 stores after a log-in. */
    static void stored(Context context, String id, String pw) {
        AccountDbHelper helper = new AccountDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        AccountDbHelper.createTable(db);
        db.close();
        Account_DBData account = new Account_DBData();
        account.setAccount_Id(id);
        account.setAccount_Pw(pw);
        AccountDao.insertAccount(context, account);
    }

    /** The latest message dialog still showing (ShowPopUp and the screens' own MultiDialogs). */
    /** What a log-in leaves: the device bound in the broker, the account (as MAININFO gave it) stored. */
    static void loggedIn(Context context, broker.Broker broker) throws Exception {
        JSONObject seed = broker.store.account("test@pointme.cn");
        broker.store.bind("device-1", "test@pointme.cn");
        stored(context, "test@pointme.cn", "123456");
        Account_DBData account = AccountDao.loadAccount(context);
        account.setAccount_Name(seed.getString("name"));
        account.setAccount_Yearbirth(seed.getString("yearbirth"));
        account.setAccount_Gender(seed.getString("gender"));
        account.setAccount_Job(seed.getString("job"));
        account.setAccount_Favorites(seed.getJSONArray("favorites").toString());
        AccountDao.updateAccount(context, account);
        BaseRequest.loggedIn = true;
    }

    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.dialog_content) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String message() {
        Dialog dialog = dialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
    }

    static void press(int button) throws InterruptedException {
        dialog().findViewById(button).performClick();
        TestBroker.await(() -> true);
    }
}
