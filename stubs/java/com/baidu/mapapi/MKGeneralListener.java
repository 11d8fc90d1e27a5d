// Plain stand-in for the Baidu map SDK's general listener (network and key-check results).
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
