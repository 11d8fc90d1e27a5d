/*
 * Popup item style: the constructor sets the popup type and anchor, and toBundle adds offset and
 * click-region values to the base style's bundle.
 */
package com.baidu.platform.comapi.map.overlay;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.platform.comapi.map.base.ItemStyle;
import com.baidu.platform.comapi.map.base.Styles;

/**  
 * 气泡样式类
 */
public class PopupStyle extends ItemStyle {
	int yOffset;
	int clickRegionCount;
	int leftClickWidth;
	int middleClickWidth;
	int rightClickWidth;
	
	public PopupStyle() {
		type = Styles.Type.popup;
		anchorX = 0.5f;
		anchorY = 1.0f;
	}
	
	@Override
	protected Bundle toBundle(Bundle bundle) {
		// Base fields are written first, then the popup keys go into the same bundle, which is
		// returned.
		super.toBundle(bundle);
		bundle.putInt("y_offset", yOffset);
		bundle.putInt("click_region_count", clickRegionCount);
		bundle.putInt("left_click_width", leftClickWidth);
		bundle.putInt("middle_click_width", middleClickWidth);
		bundle.putInt("right_click_width", rightClickWidth);
		return bundle;
	}
	
	/**
	 * 设置气泡图片
	 * @param bmp 图片
	 */
	public void setBitmap(Bitmap bmp) {
		super.setIcon(bmp);
	}
}
