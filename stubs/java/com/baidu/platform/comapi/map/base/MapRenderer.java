// Plain stand-in for the Baidu map SDK's GL renderer. It is not a renderer: it keeps the surface
// size and counts frames, and on each frame lets the view flush its pending layer removals; it
// draws nothing.
package com.baidu.platform.comapi.map.base;

import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MapRenderer implements GLSurfaceView.Renderer {

    public interface Callback {
        void flushPendingTasks();
    }

    public int screenWidth;
    public int screenHeight;
    public int frameCount;
    private final Callback callback;

    public MapRenderer(WeakReference<BaseMapView> view, Callback callback) {
        this.callback = callback;
    }

    /** There is no engine map to draw, so the id is not kept. */
    public void setMapId(int mapId) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        callback.flushPendingTasks();
        frameCount++;
    }
}
