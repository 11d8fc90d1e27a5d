/*
 * Abstract base carrying a layer's type and id as public fields.
 */
package com.baidu.platform.comapi.map.base;

public abstract class OverlayLayer {
	/**
	 * 图层类型
	 */
	public int mType;
	/**
	 * 图层ID
	 */
	public int mLayerID;
	
}
