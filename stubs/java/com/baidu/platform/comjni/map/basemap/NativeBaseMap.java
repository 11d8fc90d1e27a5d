// Plain stand-in for the Baidu map SDK's native map engine (JNI). It is not a renderer: it
// accepts the calls that BaseMapView makes and draws nothing. With no map scale to fit bounds
// to, getZoomToBound gives level 3, the level BaseMapView uses when there is no engine.
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

public class NativeBaseMap {
    public void init(Bundle params) {
    }

    public float getZoomToBound(Bundle bounds) {
        return 3;
    }

    public void setOverlookEnabled(boolean enabled) {
    }

    public void setRotateEnabled(boolean enabled) {
    }

    public void clearLayer(int layerId) {
    }

    public void removeLayer(int layerId) {
    }

    public void onPause() {
    }

    public void onForeground() {
    }

    public void onResume() {
    }

    public void refreshAfterResume() {
    }
}
