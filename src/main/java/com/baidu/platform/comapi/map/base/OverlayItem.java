package com.baidu.platform.comapi.map.base;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 矢量Item，用于保存矢量Item的各种属性.
 */
public class OverlayItem {
	/**矢量类型*/
	public int    type = 0;
	/** 矢量的半径 */
	public int    radius = 25;
	/** 矢量Item的标题*/
	public String title;
	/** 矢量Item的子标题*/
	public String subtitle;
	/** 矢量Item的位置*/
	public GeoPoint point = null;
	/** 矢量Item的状态值*/
	public int    state = 0;
	/** 矢量Item的标志信息*/
	public int    flags = 0;
}
