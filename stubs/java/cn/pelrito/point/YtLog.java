// Plain stand-in for the share SDK's logger: writes to Android's log.
package cn.pelrito.point;

import android.util.Log;

public class YtLog {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
