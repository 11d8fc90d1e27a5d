/*
 * Holds the directories the SDK uses. The first constructor takes a given root, puts BaiduMapSDK
 * under it and a cache folder under that, and keeps the app's cache directory as the internal
 * cache. The second constructor roots at external storage and uses the app cache directory as
 * cacheDir, with an empty internal cache and tag.
 */
package com.baidu.mapapi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * <p>
 * SDK资源路径对象
 * </p>
 */
public final class SdkStoragePaths {
    private final String rootDir;
    private final String sdkDir;
    private final String cacheDir;
    private final String internalCacheDir;
    private final String tag;

    SdkStoragePaths(String rootDir, String tag, Context context) {
        this.rootDir = rootDir;
        // With root "/sdcard" this gives "/sdcard/BaiduMapSDK", and cacheDir becomes
        // "/sdcard/BaiduMapSDK/cache".
        this.sdkDir = this.rootDir + File.separator + "BaiduMapSDK";
        this.cacheDir = this.sdkDir + File.separator + "cache";
        this.internalCacheDir = context.getCacheDir().getAbsolutePath();
        this.tag = tag;
    }

    SdkStoragePaths(Context context) {
        this.rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.sdkDir = this.rootDir + File.separator + "BaiduMapSDK";
        this.cacheDir = context.getCacheDir().getAbsolutePath();
        this.internalCacheDir = "";
        this.tag = "";
    }

    public final String getRootDir() {
        return rootDir;
    }

    public final String getSdkDir() {
        // Rebuilt from rootDir rather than read from sdkDir, though both constructors produce the
        // same string.
        return rootDir + File.separator + "BaiduMapSDK";
    }

    public final String getCacheDir() {
        return cacheDir;
    }

    public final String getInternalCacheDir() {
        return internalCacheDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !SdkStoragePaths.class.isInstance(obj))
            return false;
        SdkStoragePaths tmp = (SdkStoragePaths)obj;
        // Only rootDir decides equality, so objects with different cache dirs or tags still
        // compare equal.
        return (this.rootDir.equals(tmp.rootDir));
    }
}
