// Plain stand-in for the Baidu map SDK's storage settings. It takes its paths from the SDK's own
// SdkStoragePaths (shipped in the app). The engine stand-in keeps no tile caches, so each cache
// limit is 0.
package com.baidu.mapapi.utils;

import android.content.Context;

public class EnvConfig {
    private static SdkStoragePaths paths;

    public static void init(Context context) {
        paths = new SdkStoragePaths(context);
    }

    public static String getSdcardPath() {
        return paths.getSdkDir();
    }

    public static String getCachePath() {
        return paths.getCacheDir();
    }

    public static String getSecondCachePath() {
        return paths.getInternalCacheDir();
    }

    public static int getMapTmpMax() {
        return 0;
    }

    public static int getDomTmpMax() {
        return 0;
    }

    public static int getItsTmpMax() {
        return 0;
    }
}
