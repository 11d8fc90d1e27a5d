package com.baidu.platform.comapi.map.base;

import android.os.Bundle;

/**
 * Map 连接器接口，主要管理底层通信.
 *
 */
public interface MapBridge {
	
	/**
	 * 获取类型定义.
	 * @param it 类型参数
	 * @return 类型
	 */
	int getInt(String it);
	/**
	 * 地图重置.
	 */
	void restoreState(Bundle bl);
	/**
	 * 保存地图状态.
	 */
	void saveState(Bundle bl);
	/**
	 * 状态改变事件.
	 */
	void onStatusChanged(int stateId);
	/**
	 * 设置地图Bundle参数信息.
	 * @param param bundle参数请参考JNI
	 */
	void setEngineParams(Bundle param);
	/**
	 * 地图事件.
	 * @param eventId 事件
	 */
	void onMapEvent(int eventId);
}
