// Stand-in for the Alipay SDK's small key-value store, which the SDK's Utils (shipped in the app)
// keeps its client key and tid in: the app's shared preferences file "alipay_msp".
package com.alipay.android.app.util;

import android.content.Context;

public class StoreUtils {
    private static final String PREFS = "alipay_msp";

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
