// Plain stand-in for the Baidu map SDK's native-side context holder (JNI). No native code reads
// the context, so the stand-in does not keep it.
package com.baidu.vi;

import android.content.Context;

public class ViContextHolder {
    public static void setContext(Context context) {
    }
}
