// Plain stand-in for the Baidu map SDK's map controller, the Java side of the native map engine.
// It is not a renderer: it holds the engine stand-in, the engine params, the map status and the
// view it serves, and saves and restores the status's zoom, rotation and overlook. It shows no
// map, so touches, taps, flings and key commands are not handled (false, or 0 for a command) and
// the center and screen size have nothing to move or resize.
package com.baidu.platform.comapi.map.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.baidu.platform.comjni.map.basemap.NativeBaseMap;

public class MapController {
    private static int lastInstanceId;

    final int instanceId;
    boolean released;
    BaseMapView mapView;
    RenderRequestListener renderRequestListener;
    boolean hasDeferredAction;
    boolean hasDeferredUpdate;
    private NativeBaseMap engine;
    private final Bundle params = new Bundle();
    private MapStatus status = new MapStatus();

    public MapController(Context context) {
        instanceId = ++lastInstanceId;
    }

    public void initEngine() {
        engine = new NativeBaseMap();
    }

    public int getMapId() {
        return instanceId;
    }

    public NativeBaseMap getEngine() {
        return engine;
    }

    public void setup(Bundle initParams, LayerManager layerManager) {
        params.putAll(initParams);
    }

    public void setEngineParams(Bundle engineParams) {
        params.putAll(engineParams);
    }

    public int getInt(String key) {
        return params.getInt(key);
    }

    public void setMapView(BaseMapView view) {
        mapView = view;
    }

    public void setRenderRequestListener(RenderRequestListener listener) {
        renderRequestListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatus status) {
        this.status = status;
    }

    public void saveState(Bundle state) {
        state.putDouble("zoomLevel", status.zoomLevel);
        state.putFloat("rotation", status.rotation);
        state.putBoolean("overlooking", status.overlooking);
    }

    public void restoreState(Bundle state) {
        status.zoomLevel = state.getDouble("zoomLevel", status.zoomLevel);
        status.rotation = state.getFloat("rotation", status.rotation);
        status.overlooking = state.getBoolean("overlooking", status.overlooking);
    }

    public void release() {
        released = true;
    }

    void runDeferredAction() {
        hasDeferredAction = false;
    }

    void runDeferredUpdate() {
        hasDeferredUpdate = false;
    }

    public void setCenterPoint(int x, int y) {
    }

    public void setScreenSize(int width, int height) {
    }

    public void onStatusChanged(int status) {
    }

    public void onMapEvent(int event) {
    }

    public boolean isInputLocked() {
        return false;
    }

    public boolean isDragEnabled() {
        return true;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean handleSingleTap(MotionEvent event) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public int sendCommand(int command, int arg1, int arg2) {
        return 0;
    }
}
