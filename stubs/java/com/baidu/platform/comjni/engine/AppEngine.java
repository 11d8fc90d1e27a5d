// Plain stand-in for the Baidu map SDK's native engine (JNI). There is no native library: the
// stand-in only records whether it was started, so EngineManager's start and stop run through.
package com.baidu.platform.comjni.engine;

import android.content.Context;
import android.os.Bundle;

public class AppEngine {
    private static boolean started;

    public static boolean InitEngine(Context context, Bundle config) {
        started = true;
        return true;
    }

    /** The socket loop needs a started engine. */
    public static boolean StartSocketProc() {
        return started;
    }

    public static void UnInitEngine() {
        started = false;
    }
}
