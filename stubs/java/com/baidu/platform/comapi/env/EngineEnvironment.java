// Plain stand-in for the Baidu map SDK's engine environment. It gives the engine a config of the
// SDK's storage paths (EnvConfig); there is no native engine to hand the context to, prepare,
// update, sync with Baidu's server or release, so those steps do nothing.
package com.baidu.platform.comapi.env;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.utils.EnvConfig;

public class EngineEnvironment {

    public static void initContext(Context context) {
    }

    public static void initPaths(Context context) {
        EnvConfig.init(context);
    }

    public static Bundle getEngineConfig() {
        Bundle config = new Bundle();
        config.putString("appSdcardPath", EnvConfig.getSdcardPath());
        config.putString("appCachePath", EnvConfig.getCachePath());
        config.putString("appSecondCachePath", EnvConfig.getSecondCachePath());
        return config;
    }

    public static void prepareEngine() {
    }

    public static void updateState() {
    }

    public static void startSync() {
    }

    public static void release() {
    }
}
