/*
 * Hosts the map engine inside a GLSurfaceView, with a MapController owning the engine and a
 * MapRenderer drawing it. The constructor builds things in a fixed order: environment config,
 * controller, engine, layer manager, gesture detector, renderer, then engine parameters. Each
 * later step reads what an earlier one set up. Raw touches reach the map through handleTouch,
 * which feeds both the controller and a GestureDetector. The detector's callbacks forward taps to
 * the MapEventListener unless input is locked. Layer ids queued with addPendingTask are cleared
 * from the engine in flushPendingTasks, and lifecycle and surface callbacks pass pause, resume and
 * screen size on to the engine.
 */
package com.baidu.platform.comapi.map.base;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comapi.basestruct.GeoRect;
import com.baidu.platform.comapi.map.Projection;
import com.baidu.platform.comapi.map.overlay.Layer;
import com.baidu.platform.comapi.map.overlay.MapLayer;
import com.baidu.platform.comapi.map.overlay.MapProjector;
import com.baidu.platform.comjni.map.basemap.NativeBaseMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 地图view基类.
 */
@SuppressWarnings("deprecation")
public abstract class BaseMapView extends GLSurfaceView implements GestureDetector.OnDoubleTapListener,
		GestureDetector.OnGestureListener, View.OnKeyListener, MapRenderer.Callback, MapBridge, RenderRequestListener {
	
	private static final String TAG = BaseMapView.class.getSimpleName();

	/**
	 * Created in initRenderer; surfaceChanged writes the screen size into it and destroy sets it
	 * to null.
	 */
	public    MapRenderer  renderer;

	private boolean        rotateEnabled   = false;
	private boolean        overlookEnabled = false;
	
	/**
	 * Set to null by destroy; most callbacks below check for null, so they do nothing after that.
	 */
	public    MapController mapController   = null;
	
	public    LayerManager layerManager    = null;
	
	/**
	 * Read directly by MapMessageHandler as well as by the tap and long-press callbacks here; it
	 * may stay null.
	 */
	MapEventListener    listener        = null;
	/**
	 * Read by MapMessageHandler, which calls its onStateChanged for message 4000 when this is set.
	 */
	MapLayer 			mapLayer;
	MapProjector 		projector;
	/**
	 * Null until setOverlayListener runs.
	 */
	protected List<Overlay> 	overlays = null;
	
	public    Context 		   context;

	/**
	 * Set from surfaceChanged; it is zero until the surface first reports a size, so setCenter
	 * adds nothing before that.
	 */
	private 		  int      viewWidth       = 0;

	private 		  int      viewHeight      = 0;
	
	GestureDetector gestureDetector = null;
	boolean touchEnabled = false;
	/**
	 * Created only by setOverlayListener; every access is under synchronized(this), the lock
	 * shared by addPendingTask and flushPendingTasks.
	 */
	private List<Integer> pendingTasks;
	
	public BaseMapView(Context ct) {
		this(ct,null);
	}
	
	public BaseMapView(Context ct, AttributeSet attrs) {
		super(ct, attrs);
		context = ct;
		// Must run before initEngineParams reads the module path, storage paths and cache limits
		// from EnvConfig.
		com.baidu.mapapi.utils.EnvConfig.init(ct);
		mapController = null;
		layerManager = null;
		projector = null;
		pendingTasks = null;
		
		// The controller has to exist first, because startEngine, initLayerManager and
		// initRenderer all read from it.
		initMapController(ct);
		
		startEngine();
		// Runs after startEngine because it needs the engine; when getEngine returns null the
		// layer manager stays null.
		initLayerManager();
		initGestures();
		initRenderer();
		
		// Runs last, so that applyEngineParams can hand the finished layer manager to the
		// controller and register this view as its render listener before engine.init.
		initEngineParams();
	}	

	private void initMapController(Context ct)
	{
		if (mapController == null) {
			mapController = new MapController(ct);
		}
	}
	
	private void startEngine() {
		mapController.initEngine();
	}
	
	private void initGestures(){
		// The deprecated single-argument constructor also registers this view as the double-tap
		// listener, because the view implements OnDoubleTapListener.
		gestureDetector = new GestureDetector(this);
		this.setOnKeyListener(this);
		this.setLongClickable(false);
		this.setFocusable(false);
	}
	
	private void initRenderer() {
		// The renderer gets the view only through a weak reference, so it holds no strong link
		// back to the view.
		WeakReference<BaseMapView> mr = new WeakReference<BaseMapView>(this);
		renderer = new MapRenderer(mr,this);
		// The map id comes from the controller created earlier and is set before setRenderer
		// starts the GL thread.
		renderer.setMapId(mapController.getMapId());
		this.setRenderer(renderer);
		// Starts in continuous mode; updateRenderMode can later switch it to render-when-dirty.
		this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}
	
	private void initLayerManager() {
		if (layerManager == null) {
			if (mapController.getEngine() != null)
				layerManager = new LayerManager(mapController.getEngine());
		}
	}
	
	/**
	 * 根据限制的地理范围，设置合适的缩放等级.
	 * @param geoRect 地理范围
	 * @return 合适的缩放等级
	 */
	public float getZoomForBounds(GeoRect geoRect) {
		// A fallback zoom of 3 is returned when there is no controller or engine.
		float ret = 3;
		
		if (mapController != null) {
			if (mapController.getEngine() != null) {
				Bundle mapStatusParamTmp = new Bundle();
				// The rectangle goes to the engine as four ints: left and bottom from the
				// bottom-left corner, right and top from the top-right corner. hasHW 0 tells the
				// engine that no width or height follow.
				mapStatusParamTmp.putInt("left", geoRect.getBottomLeft().getX());
				mapStatusParamTmp.putInt("right", geoRect.getTopRight().getX());
				mapStatusParamTmp.putInt("bottom", geoRect.getBottomLeft().getY());
				mapStatusParamTmp.putInt("top", geoRect.getTopRight().getY());
				mapStatusParamTmp.putInt("hasHW", 0);
				
				ret = mapController.getEngine().getZoomToBound(mapStatusParamTmp);
			}
		}
		
		return ret;
	}
	
	/**
	 * 根据限制的地理范围和控件大小，设置合适的缩放等级.
	 * @param geoRect 地理范围
	 * @param w 控件宽度
	 * @param h 控件高度
	 * @return 合适的缩放等级
	 */
	public float getZoomForBoundsSize(GeoRect geoRect, int w, int h) {
		float ret = 3;
		
		if (mapController != null) {
			if (mapController.getEngine() != null) {
				Bundle mapStatusParamTmp = new Bundle();
				mapStatusParamTmp.putInt("left", geoRect.getBottomLeft().getX());
				mapStatusParamTmp.putInt("right", geoRect.getTopRight().getX());
				mapStatusParamTmp.putInt("bottom", geoRect.getBottomLeft().getY());
				mapStatusParamTmp.putInt("top", geoRect.getTopRight().getY());
				// Same bounds as getZoomForBounds, but hasHW 1 tells the engine that the given
				// width and height follow.
				mapStatusParamTmp.putInt("hasHW", 1);
				mapStatusParamTmp.putInt("width", w);
				mapStatusParamTmp.putInt("height", h);
				
				ret = mapController.getEngine().getZoomToBound(mapStatusParamTmp);
			}
		}
		
		return ret;
	}
	
	@Override
	public int getInt(String key) {
		return mapController.getInt(key);
	}
	
	protected void initEngineParams() {
		Bundle initParams = new Bundle();
		initParams.remove("overlooking");
		initParams.remove("rotation");
		// 在初始化引擎之前，设置初始地图中心点坐标
		initParams.putDouble("centerptx", 12958162);
		initParams.putDouble("centerpty", 4825907);

		// Module path, storage paths and temporary-cache limits all come from EnvConfig, which the
		// constructor initialised.
		initParams.putString("modulePath", com.baidu.platform.comapi.system.SysInfo.getModulePath());
		initParams.putString("appSdcardPath", com.baidu.mapapi.utils.EnvConfig.getSdcardPath());
		initParams.putString("appCachePath", com.baidu.mapapi.utils.EnvConfig.getCachePath());
		initParams.putString("appSecondCachePath", com.baidu.mapapi.utils.EnvConfig.getSecondCachePath());
		initParams.putInt("mapTmpMax", com.baidu.mapapi.utils.EnvConfig.getMapTmpMax());
		initParams.putInt("domTmpMax", com.baidu.mapapi.utils.EnvConfig.getDomTmpMax());
		initParams.putInt("itsTmpMax", com.baidu.mapapi.utils.EnvConfig.getItsTmpMax());
		
		applyEngineParams(initParams);
	}

	public void removeLayer(int layerID) {
		layerManager.removeLayer(layerID);
	}
	
	void setCenter(int x, int y)
	{
		// Shifts the point by half the view size; for a 1080 by 1920 view, (100, 200) becomes
		// (640, 1160).
		int newX = x + viewWidth / 2;
		int newY = y + viewHeight / 2;
		mapController.setCenterPoint(newX, newY);
	}
	/**
	 * 用Bundle参数初始化地图SDK引擎.
	 * @param params 参数数据bundle
	 */
	public void applyEngineParams(Bundle params) {
		// Setup receives the layer manager, which is null if the engine was missing when
		// initLayerManager ran.
		if (mapController != null) {
			mapController.setup(params, layerManager);			
		}
		// Registers this view and its render-request callback on the controller, then initialises
		// the engine with the same bundle.
		mapController.setMapView(this);
		mapController.setRenderRequestListener((RenderRequestListener) this);
		NativeBaseMap engine = mapController.getEngine();
		if (engine != null) {
			engine.init(params);
		}
	}

	/**
	 * 设置地图图层.
	 * @param layer 地图图层
	 */
	public void setLayer(MapLayer layer) {
		mapLayer = layer;
	}

	public void addLayer(Layer pb) {
		layerManager.addLayer(pb);
	}
	
	/**
	 * 设置地图事件监听
	 * @param listener 地图事件监听
	 */
	public void setListener(MapEventListener listener) {
		this.listener = listener;
	}

	/** 设置Overlay的监听的集合实现.
	 * @param listener  监听的集合实现
	 */
	public void setOverlayListener(ObservableList.Listener listener) {
		ObservableList<Overlay> overlayList = new ObservableList<Overlay>();
		// The listener sees each add and remove on the inner list; the synchronized wrapper
		// serialises those calls.
		overlayList.setListener(listener);
		overlays = Collections.synchronizedList(overlayList);
		// Also enables pending tasks: addPendingTask and flushPendingTasks do nothing while this
		// list is null.
		pendingTasks = new ArrayList<Integer>();
	}
	
	/**
	 * 设置3D效果是否可用.
	 * @param overlookEnabled 3D效果是否可用
	 */
	public void setOverlookEnabled(boolean overlookEnabled) {
		this.overlookEnabled = overlookEnabled;
		NativeBaseMap engine = mapController.getEngine();
		if (engine != null) {
			engine.setOverlookEnabled(this.overlookEnabled);
		}
		
	}

	/**
	 * 是否处理touch事件.
	 * @param event touch事件
	 */
	public boolean handleTouch(MotionEvent event) {
		// Calls View's own touch handling directly, since this class's onTouchEvent override
		// returns false.
		super.onTouchEvent(event);
		boolean handled = false;
		boolean handled2 = false;
		if (mapController  != null) {
			// Both handlers see every event: each result is computed before the two are combined,
			// so the gesture detector still runs when the controller consumes the event.
			handled = mapController.handleTouchEvent(event);
			handled2 = gestureDetector.onTouchEvent(event);
			return  handled || handled2;
		}
		return handled;
	}

	/**
	 * 返回map controler.
	 * @return map controler
	 */
	public MapController getMapController() {
		return mapController;
	}

	/**
	 * 添加一个待处理任务.
	 */
	public void addPendingTask(int taskId) {
		synchronized (this) {
			// Zero ids are dropped, and so is every id until setOverlayListener has created the
			// list.
			if (pendingTasks != null && taskId != 0) {
				pendingTasks.add(taskId);
			}
		}
	}

	@Override
	public void restoreState(Bundle bl) {
		mapController.restoreState(bl);
	}

	/**
	 * 设置2D是否可以旋转.
	 */
	public void setRotateEnabled(boolean v) {
		rotateEnabled = v;
		NativeBaseMap engine = mapController.getEngine();
		if (engine != null) {
			engine.setRotateEnabled(rotateEnabled);
		}
	}

	@Override
	public void updateRenderMode(int renderMode) {
		// Mode 1 asks for one frame. Mode 0 switches to render-when-dirty if the view is not
		// already in that mode. Any other value is ignored. MapMessageHandler calls this for
		// message 39.
		if (renderMode == 1) {
			this.requestRender();
		} else if (renderMode == 0) {
			if (this.getRenderMode() != GLSurfaceView.RENDERMODE_WHEN_DIRTY)
				this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}
	}

	@Override
	public void saveState(Bundle bl) {
		mapController.saveState(bl);
	}
	
	/**
	 * 获取3D效果是否可用.
	 * @return 3D效果是否可用
	 */
	public boolean isOverlookEnabled() {
		return overlookEnabled;
	}

	@Override
	public void onStatusChanged(int status) {
		mapController.onStatusChanged(status);
	}

	@Override
	public void setEngineParams(Bundle params) {
		mapController.setEngineParams(params);
	}

	/**
	 * 获取2D地图的旋转功能是否可用.
	 * @return 2D地图的旋转功能是否可用
	 */
	public boolean isRotateEnabled() {
		return rotateEnabled;
	}
	
	/**
	 * 释放地图接口、引擎等资源.
	 */
	public void destroy() {
		// Releases the controller, then drops the references; callbacks that check mapController
		// return early afterwards.
		mapController.release();
		mapController = null;
		layerManager = null;
		renderer = null;
	}
	
	/**
	 * 获取缩放等级.
	 * @return 缩放等级
	 */
	public double getZoomLevel() {
		return getMapStatus().zoomLevel;
	}

	@Override
	public void onMapEvent(int event) {
		mapController.onMapEvent(event);
	}

	/**
	 * 获取地图状态.
	 * @return 地图状态
	 */
	public MapStatus getMapStatus() {
		return mapController.getMapStatus();
	}

	/**
	 * 依次处理待处理任务，遇到ID为0的任务时停止.
	 */
	@Override
	public void flushPendingTasks() {
		// Nothing happens without a controller, an engine, and the list created by
		// setOverlayListener.
		if (mapController == null || mapController.getEngine() == null || this.pendingTasks == null) {
			return;
		} else {
			synchronized (this) {
				Iterator<Integer> iterator = pendingTasks.iterator();
				while (iterator.hasNext()) {
					int taskId = iterator.next();

					if (taskId == 0) {
						iterator.remove();
						break;
					}
					// Each queued id is cleared and then removed in the engine, then dropped from
					// the list. For [5, 7] the engine gets clear 5, remove 5, clear 7, remove 7,
					// and the list ends empty.
					mapController.getEngine().clearLayer(taskId);
					mapController.getEngine().removeLayer(taskId);
					iterator.remove();
				}
			}
		}
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}
	
	@Override
	public void onRequestRender() {
		this.requestRender();
	}

	/**
	 * 获取屏幕坐标和地理坐标转换实例.
	 * @return 屏幕坐标和地理坐标转换实例
	 */
	public Projection getProjection() {
		return null;
	}

	/**
	 * 双击的回调.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (null != listener && mapController != null) {
			if (!mapController.isInputLocked()) {
				// Event coordinates are truncated to whole pixels for the listener.
				listener.onDoubleTap((int) e.getX(), (int) e.getY());
			}
		}
		return false;
	}
	
	/**
	 * 双击时，会回调这个函数.
	 */
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	/**
	 * 手指按下触摸屏这个事件时，会首先回调该函数.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * 快速滑动时，会回调此接口.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings pass to the controller only when dragging is enabled and input is not locked.
		if (mapController == null || !mapController.isDragEnabled() || mapController.isInputLocked()) {
			return false;
		}
		return mapController.onFling(e1, e2, velocityX, velocityY);
	}

	/**
	 * onKey回调函数.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Handles key presses on this view only, and only on ACTION_DOWN; each D-pad direction
		// scrolls the view by 50 pixels and consumes the key.
		if (this == v) {
			if (event.getAction() != KeyEvent.ACTION_DOWN)
				return false;

			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				scrollBy(-50, 0);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				scrollBy(50, 0);
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				scrollBy(0, -50);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				scrollBy(0, 50);
				break;
			default:
				return false;
			}

			return true;
		}
		return false;
	}	
	
	/**
	 * onKeyDown key code.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The D-pad arrows and the W, A, S and D letters send the same controller commands; the
		// key counts as handled only when sendCommand returns 1.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_A:
			return mapController.sendCommand(1, 18, 0) == 1;
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_W:
			return mapController.sendCommand(1, 19, 0) == 1;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_D:
			return mapController.sendCommand(1, 16, 0) == 1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_S:
			return mapController.sendCommand(1, 17, 0) == 1;

		default:
			return false;
		}
	}
	
	/**
	 * onKeyUp key code.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * 长按的回调.
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		if (listener != null && mapController != null) {
			if (!mapController.isInputLocked()) {
				listener.onLongPress((int) e.getX(), (int) e.getY());
			}
		}
	}	
	
	/**
	 * Activity OnPause.
	 */
	@Override
	public void onPause() {
		// GLSurfaceView pauses its render thread first, then the engine is paused.
		super.onPause();
		if (mapController != null) {
			mapController.getEngine().onPause();
		}
	}

	/**
	 * Activity OnResume.
	 */
	@Override
	public void onResume() {
		if (mapController != null) {
			// Re-attaches this view to the controller, then brings the engine to the foreground,
			// resumes it and refreshes it.
			mapController.setMapView(this);
			mapController.getEngine().onForeground();
			mapController.getEngine().onResume();
			mapController.getEngine().refreshAfterResume();
		}
		// Continuous mode is restored before super.onResume restarts the render thread, undoing
		// any earlier switch to render-when-dirty.
		this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		super.onResume();
	}
	
	/**
	 * 手指按下，如果移动了一段距离后，就会回调这个函数.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}
	
	/**
	 * 长按触摸屏，超过一定时长，就会触发这个事件.
	 */
	@Override
	public void onShowPress(MotionEvent e) {
	}
	
	/** 
	 * 收到一个单击的touch event.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (mapController != null && !mapController.isInputLocked()) {

			// The controller gets the tap first; when it handles the tap, the listener is not told
			// and the event counts as consumed.
			if (mapController.handleSingleTap(e)) {
				return true;
			}
			if (listener != null) {
				listener.onSingleTap((int) e.getX(), (int) e.getY());
			}
			return false;
		}
		return false;
	}

	/**
	 * 用户不滑动、不长按，ACTION_DOWN和ACTION_UP执行完毕后，ACTION_UP后就会触发该事件.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * 监听touch事件.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches delivered to the view directly are not consumed; map input goes through
		// handleTouch.
		return false;
	}
	
	/* 
	 * Surface改变.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The new size goes to the renderer and to viewWidth and viewHeight, and frameCount
		// restarts at 0 before the superclass handles the change.
		renderer.screenWidth = width;
		renderer.screenHeight = height;
		viewWidth = width;
		viewHeight = height;
		renderer.frameCount = 0;
		super.surfaceChanged(holder, format, width, height);

		// The status screen rectangle is then rewritten as (0, 0) to (width, height), e.g. 0, 0,
		// 1080, 1920, and written back along with the screen size.
		MapStatus status = mapController.getMapStatus();
		status.screenRect.left = 0;
		status.screenRect.top = 0;
		status.screenRect.bottom = height;
		status.screenRect.right = width;
		
		mapController.setMapStatus(status);
		
		mapController.setScreenSize(viewWidth, viewHeight);
		
	}	
	
	/* 
	 * 创建Surface.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		// An invalid surface is torn down straight away through surfaceDestroyed.
		if (holder != null && !holder.getSurface().isValid()) {
			surfaceDestroyed(holder);
		}
	}
}
