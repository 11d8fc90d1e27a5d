package com.baidu.platform.comapi.map.base;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

/**
 * 普通地图SDK事件的监听器接口.
 */
public interface MapEventListener {
	/**
	 * 地图事件.
	 */
	/**
	 * 重置事件.
	 */
	void onMapReset();
	/**
	 * 单击事件.
	 * @param x x坐标
	 * @param y y坐标
	 */
	void onSingleTap(int x, int y);
	/**
	 * 双击事件.
	 * @param x x坐标
	 * @param y y坐标
	 */
	void onDoubleTap(int x, int y);
	/**
	 * 长按事件.
	 * @param x x坐标
	 * @param y y坐标
	 */
	void onLongPress(int x, int y);
	/**
	 * 地图刷新事件.
	 */
	void onMapUpdated();
	/**
	 * 开始事件.
	 */
	void onMapStart();
	/**
	 * 暂停事件.
	 */
	void onMapPause();
	/**
	 * 恢复事件.
	 */
	void onMapResume();
	/**
	 * 空闲时间.
	 */
	void onMapIdle();
	/**
	 * 地图状态改变事件.
	 * @param status 地图状态
	 */
	void onMapStatusChanged(MapStatus status);
	/**
	 * 图层事件
	 */
	/**
	 * 图层更新事件.
	 * @param layerID 图层ID
	 */
	void onLayerUpdated(int layerID);
	
	/**
	 * This is the only callback here that receives a GeoPoint. The tap callbacks get int screen
	 * pixels from BaseMapView.
	 */
	void onLayerEvent(int i, GeoPoint point, int j);

	/**
	 * overlay事件
	 */
	/**
	 * Item 改变事件.
	 * @param idArray item 数组
	 * @param layerID 图层ID
	 */
	void onItemsChanged(List<OverlayItem> idArray, int layerID);
	/**
	 * Item 删除事件.
	 * @param itemArray OverlayItem 数组
	 */
	void onItemsRemoved(List<OverlayItem> itemArray);
	/**
	 * Item 添加事件.
	 * @param idArray item 数组
	 * @param layerID 图层ID
	 */
	void onItemsAdded(List<OverlayItem> idArray, int layerID);
	/**
	 * Item 更新事件.
	 * @param idArray item 数组
	 * @param layerID 图层ID
	 */
	void onItemsUpdated(List<OverlayItem> idArray, int layerID);
	/**
	 * 添加 Overlay 事件.
	 * @param  overlayArray Overlay 数组
	 */
	void onOverlaysChanged(List<OverlayData> overlayArray);
	/**
	 * 拾取 Item 事件.
	 * @param item 矢量拾取Item
	 */
	void onOverlayTapped(OverlayItem item);
}
