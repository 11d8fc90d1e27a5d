// Plain stand-in for the Baidu map SDK's render requests from the engine to the map view.
package com.baidu.platform.comapi.map.base;

public interface RenderRequestListener {
    void updateRenderMode(int renderMode);

    void onRequestRender();
}
