/*
 * Callbacks for string results and error codes from the engine. EngineMessageDispatcher calls them
 * and often passes null in place of an empty result.
 */
package com.baidu.platform.comapi.listener;

public interface EngineListener {
    void onTown(String str);

    void onRegion(String str);

    void onNetworkInfo(String str);

    void onDataVersion(String str);

    void onHotCity(String str);

    void onCityCode(String str);

    void onLocationAddress(String str);

    void onCurrentCity(String str);

    void onServerTime(String str);

    void onMapVersion(String str);

    void onSessionId(String str);

    void onErrorCode(int i);
}
