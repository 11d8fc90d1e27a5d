// Plain stand-in for the Baidu map SDK's base map layer, told when the engine turns it on or off.
package com.baidu.platform.comapi.map.overlay;

public interface MapLayer {
    void onStateChanged(boolean on);
}
