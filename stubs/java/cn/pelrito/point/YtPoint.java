// Plain stand-in for the share SDK's share statistics ("一点统计"), which reports each share to
// the SDK maker's server. There is no such server: the stand-in writes the report to Android's log.
package cn.pelrito.point;

import android.content.Context;
import android.util.Log;

public class YtPoint {
    public static void sharePoint(Context context, String type, int id, String shareResult,
            Boolean result, String shareType) {
        Log.i("YtPoint", "type=" + type + " id=" + id + " shareResult=" + shareResult
                + " result=" + result + " shareType=" + shareType);
    }
}
