package com.baidu.platform.comapi.map.overlay;

import android.os.Bundle;

/**
 * 负责管理bundle数据形式的图层
 */
public class ParamLayerData extends Layer {
	static ParamLayerData instance = null;

	String jsonData = null;

	Bundle param = null;

	/**
	 * 构造函数
	 * @param type 图层类型
	 */
	public ParamLayerData(int type) {
		mType = type;
	}

	@Override
	public String getJsonData() {
		return jsonData;
	}

	/**
	 * 设置参数
	 * @param bl 参数bundle
	 */
	public void setParam(Bundle bl) {
		param = bl;
	}
	
	/**
	 * 设置json数据
	 * @param jd json数据
	 */
	@Override
	public void setJsonData(String jd) {
		// Null is ignored, so once JSON is set this setter can never clear it back to null.
		if (jd != null) {
			jsonData = jd;
		}
	}

	@Override
	public Bundle getParam() {
		return param;
	}
}
