// Plain stand-in for the Baidu push service client. There is no push server: startWork "binds"
// this device at once and hands the answer to the app's own receiver (the manifest's receiver for
// FrontiaPushMessageReceiver.ACTION_RECEIVE) as a broadcast to this package. The user and channel
// ids are made once per install and kept in the stand-in's own preferences, so each bind gives
// the same ids; appid is the api key it was given, as no server assigns one.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.security.SecureRandom;

public class PushManager {
    private static final String PREFS = "push_stand_in";

    /** loginType is not used: the stand-in binds the same way for every login type. */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("user_id")) {
            SecureRandom random = new SecureRandom();
            prefs.edit().putString("user_id", String.valueOf(random.nextLong() & Long.MAX_VALUE))
                    .putString("channel_id", String.valueOf(random.nextLong() & Long.MAX_VALUE)).commit();
        }
        Intent intent = new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", FrontiaPushMessageReceiver.METHOD_BIND);
        intent.putExtra("error_code", 0);
        intent.putExtra("appid", apiKey);
        intent.putExtra("user_id", prefs.getString("user_id", null));
        intent.putExtra("channel_id", prefs.getString("channel_id", null));
        intent.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
        context.sendBroadcast(intent);
    }

    /** Location-based push needs the push server; the stand-in has none, so this does nothing. */
    public static void enableLbs(Context context) {
    }
}
