// Plain stand-in for the Baidu map SDK's data layer, which LayerManager hands to the engine. It is
// an OverlayLayer (type and id, shipped in the app) with JSON data and params; its update flag is
// 1 while it holds data for the engine, else 0.
package com.baidu.platform.comapi.map.overlay;

import android.os.Bundle;

import com.baidu.platform.comapi.map.base.OverlayLayer;

public abstract class Layer extends OverlayLayer {
    public abstract String getJsonData();

    public abstract void setJsonData(String jsonData);

    public abstract Bundle getParam();

    public int getUpdateFlag() {
        return getJsonData() != null || getParam() != null ? 1 : 0;
    }
}
