package com.ralrenix.mrp.lock;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.ui.AppInfoDbHelper;
import app.ui.DateFormatter;

import broker.Broker;

import com.ralrenix.mrp.TestBroker;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;

import org.json.JSONObject;

/** The device as the app's start leaves it (its appInfoTable row), a logged-in user, loaded ads. */
final class LockDevice {
    static final String UDID = "lock-device-1";

    private LockDevice() {
    }

    /** The broker, and the app-info row that StartActivity writes on a first run, with this udid. */
    static Broker start(Context context) throws Exception {
        Broker broker = TestBroker.start();
        AppInfoDbHelper helper = new AppInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        AppInfoDbHelper.createTable(db);
        ContentValues values = new ContentValues();
        values.put("appInfoPlatform", "AD");
        values.put("appInfoPushOn", "true");
        values.put("appInfoLockOn", "true");
        values.put("appInfoUdid", UDID);
        db.insert("appInfoTable", null, values);
        db.close();
        return broker;
    }

    /** An account with no points, logged in on this device. */
    static JSONObject logIn(Broker broker) throws Exception {
        JSONObject account = new JSONObject().put("user_id", "lock@test").put("tPoint", "0");
        broker.store.list("accounts").put(account);
        broker.store.bind(UDID, "lock@test");
        return account;
    }

    /** The app's own load of the lock-screen ads (MAINCNLST into SCREEN_TABLE). */
    static void loadAds(Context context) throws Exception {
        new DateFormatter(context).startTask(null);
        TestBroker.await(() -> !PushMessageReceiver.PushMessage.isScreenTableEmpty(context));
    }
}
