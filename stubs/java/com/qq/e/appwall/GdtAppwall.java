// Plain stand-in for the GDT (Tencent) app wall, an ad service. It has no ad server and lists no
// apps: doShowAppWall opens a plain dialog that says so, over the activity it was made for.
package com.qq.e.appwall;

import android.app.Activity;
import android.app.AlertDialog;

public class GdtAppwall {
    private final Activity activity;

    /** appId and posId name the ad account and slot on the ad server; testMode asks for test ads. */
    public GdtAppwall(Activity activity, String appId, String posId, boolean testMode) {
        this.activity = activity;
    }

    public void doShowAppWall() {
        new AlertDialog.Builder(activity).setTitle("应用推荐").setMessage("暂无推荐应用")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
