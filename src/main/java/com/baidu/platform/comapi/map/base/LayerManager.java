/*
 * Keeps Layer objects in a SparseArray keyed by layer id and answers the engine's
 * NativeMapListener queries about them.
 */
package com.baidu.platform.comapi.map.base;

import android.os.Bundle;
import android.util.SparseArray;

import com.baidu.platform.comapi.map.overlay.Layer;
import com.baidu.platform.comjni.map.basemap.NativeBaseMap;
import com.baidu.platform.comjni.map.basemap.NativeMapListener;

/**
 * 添加/删除图层使用，主要含有两个接口.
 */
public class LayerManager implements NativeMapListener {
	/** 图层集合 */
	SparseArray<Layer> layers = new SparseArray<Layer>();
	/**Jni引擎，请看各种接口使用 */
	 NativeBaseMap engine = null;
	
	/**
	 * 构造函数.
	 * @param engine jni引擎
	 */
	public LayerManager(NativeBaseMap engine) {
		this.engine = engine;
	}
	
	@Override
	public int requestLayerData(Bundle bl, int mask_pb, int scenePtr) {
		// Looks up the layer by the id the engine passes. A known layer writes its JSON and
		// optional param bundle into bl and returns its update flag; an unknown id returns 0.
		Layer pb = layers.get(mask_pb);
		
		if (pb != null) {
			bl.putString("jsondata", pb.getJsonData());
			 
			Bundle parm = pb.getParam();
			
			if (parm != null) {
				bl.putBundle("param", parm);
				
			}
			
			return pb.getUpdateFlag();
		}
		
		return 0;
	}

	/**
	 * 添加图层.
	 * @param pb 图层
	 */
	public void addLayer(Layer pb) {
		// Adding a layer whose id is already present replaces the old one.
		layers.put(pb.mLayerID, pb);
	}

	@Override
	public boolean hasLayer(int mask_pb) {
		return layers.indexOfKey(mask_pb) >= 0;
	}

	/**
	 * 删除图层.
	 * @param pb 图层ID
	 */
	public void removeLayer(int pb) {
		layers.remove(pb);
	}
}
