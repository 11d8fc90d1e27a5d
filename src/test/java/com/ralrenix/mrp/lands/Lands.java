package com.ralrenix.mrp.lands;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import app.ui.AccountDao;
import app.ui.AccountDbHelper;
import app.ui.BaseRequest;
import app.ui.DeliveryAdapter;
import app.ui.DeliveryDbHelper;
import app.ui.LoginTask;
import app.ui.PhotoHelper;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import broker.Broker;

/** What the lands tests share: the member logged in as the app does it, dialogs as the user sees them. */
final class Lands {
    static final String USER = "test@pointme.cn";

    private Lands() {
    }

    /** The seeded member stored on the device, with no session yet: screens log in again first. */
    static void storeAccount() {
        storeAccount(USER, "123456");
    }

    /** The member stored on the device in place of the one stored before, with no session yet. */
    static void storeAccount(String user, String password) {
        SQLiteDatabase db = new AccountDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.delete("account_table", null, null);
        db.close();
        Account_DBData account = new Account_DBData();
        account.setAccount_Id(user);
        account.setAccount_Pw(password);
        AccountDao.insertAccount(RuntimeEnvironment.getApplication(), account);
        BaseRequest.loggedIn = false;
    }

    /** The seeded member, stored on the device and logged in again by the app's LoginTask. */
    static void logIn() throws Exception {
        logIn(USER, "123456");
    }

    /** The member, stored on the device and logged in. */
    static void logIn(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeAccount(user, password);
        AtomicBoolean done = new AtomicBoolean();
        new LoginTask(app, () -> done.set(true), null).execute();
        TestBroker.await(done::get);
    }

    /**
     * A default delivery address on the broker, loaded and kept on the device by PhotoHelper (in
     * the table that StartActivity makes when the app starts).
     */
    static void addAddress(Broker broker, Activity activity) throws Exception {
        addAddressOnBroker(broker, activity);
        new PhotoHelper(activity);
        TestBroker.await(() -> DeliveryAdapter.PayHolder.hasUnprocessed(activity));
    }

    /** A default delivery address on the broker only: the device's table is still empty, as on a fresh device. */
    static void addAddressOnBroker(Broker broker, Context context) throws Exception {
        DeliveryDbHelper.createTable(new DeliveryDbHelper(context).getWritableDatabase());
        broker.store.list("deliveries").put(new JSONObject().put("user_id", USER).put("devindex", "1")
                .put("devname", "王小明").put("category", "DC001").put("devphonenum", "13800000001")
                .put("devpostnum", "100020").put("devseoung", "北京市").put("devsi", "北京市")
                .put("devgun", "朝阳区").put("devaddrdetail", "建国路1号").put("devstatus", "A"));
    }

    static JSONObject account(Broker broker) {
        return broker.store.account(USER);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog's message; "" for one without (the loading dialog). */
    static String message(Dialog dialog) {
        TextView content = dialog.findViewById(R.id.dialog_content);
        return content == null ? "" : content.getText().toString();
    }

    /** Presses the dialog's first (OK) button. */
    static void ok(Dialog dialog) {
        dialog.findViewById(R.id.btn1).performClick();
    }
}
