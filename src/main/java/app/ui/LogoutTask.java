/*
 * Sends a logout request in the background, then clears local session data on the main thread
 * whatever the reply was. onPostExecute dismisses the dialog and resets the shared showing flag.
 * It then saves settings with an emptied udid, deletes the stored account's row and drops
 * account_table, and finally runs callback. The reply string from doInBackground is not examined.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class LogoutTask extends AsyncTask {
    private Context context;
    private LoadingDialog progressDialog = null;
    private ApiRequest request = null;
    private Runnable callback;

    public LogoutTask(Context context2, Runnable callback2) {
        ContextHolder5 holder = new ContextHolder5();
        holder.context = context2;
        this.request = new ApiRequest(holder, null);
        context = context2;
        callback = callback2;
    }

    /**
     * Failures come back as the exception's message, but onPostExecute never reads the result.
     */
    private String doRequest() {
        try {
            JSONObject requestJson = request.buildSignedPayload();
            return request.parseResponse(JsonPoster.postJson(context, requestJson));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return doRequest();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        ApplicationMainActivity.isRefresh = true;
        // A fresh SettingData is saved, so its other fields are written with their defaults.
        SettingData appInfo = new SettingData();
        // Clears the saved udid, so the main screen asks for a new one.
        appInfo.udid = "";
        SettingStore.saveAppInfo(context, appInfo);
        Context context2 = context;
        // The account id is read before any table is dropped, since it is needed for the row
        // delete.
        String accountId = AccountDao.loadAccount(context2).getAccount_Id();
        if (AccountDao.hasAccountId(context2, accountId)) {
            AccountDbHelper dbHelper = new AccountDbHelper(context2);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The where clause is "account_Id=?", bound to the stored id.
            db.delete("account_table", String.valueOf("account_Id") + "=?", new String[]{accountId});
            db.close();
            dbHelper.close();
            // A second helper opens a new connection after the first one closed.
            AccountDbHelper dbHelper2 = new AccountDbHelper(context2);
            SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
            db2.execSQL("DROP TABLE IF EXISTS account_table");
            db2.close();
            dbHelper2.close();
        }
        // The drop runs again unconditionally, so the table is removed even when no stored id
        // matched; IF EXISTS makes the repeat harmless.
        Context context3 = context;
        AccountDbHelper dbHelper3 = new AccountDbHelper(context3);
        SQLiteDatabase db3 = dbHelper3.getWritableDatabase();
        db3.execSQL("DROP TABLE IF EXISTS account_table");
        db3.close();
        dbHelper3.close();
        // The callback runs after all local clearing, whether or not the request succeeded.
        if (callback != null) {
            callback.run();
        }
    }
}
