// Plain stand-in for the Baidu map SDK's callback from the native map engine for layer data.
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

public interface NativeMapListener {
    int requestLayerData(Bundle bundle, int layerId, int scenePtr);

    boolean hasLayer(int layerId);
}
