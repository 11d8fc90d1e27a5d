/*
 * Routes engine messages for one MapController to its map view and event listener on the handler's
 * thread. Messages are dropped once the controller is released, or when msg.obj does not carry
 * this controller's instance id.
 */
package com.baidu.platform.comapi.map.base;

import android.os.Handler;
import android.os.Message;

class MapMessageHandler extends Handler {
	final MapController owner;

	MapMessageHandler(final MapController obj) {
		owner = obj;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (owner.released) {
			return;
		}

		if ((Integer) msg.obj != owner.instanceId) {
			return;
		}

		if (msg.what == 4000 && owner.mapView != null && owner.mapView.mapLayer != null) {
			owner.mapView.mapLayer.onStateChanged(msg.arg2 == 1);
		}
		
		// For message 39, arg1 100 first runs any deferred action and update, then reports start;
		// 200 reports resume; other values go to updateRenderMode. Every message 39 ends with
		// onMapUpdated.
		if (msg.what == 39 && owner.mapView != null) {
			if (msg.arg1 == 100) {
				if (owner.hasDeferredAction)
					owner.runDeferredAction();
				
				if (owner.hasDeferredUpdate)
					owner.runDeferredUpdate();
				
				if (owner.mapView.listener != null) {
					owner.mapView.listener.onMapStart();
					owner.mapView.listener.onMapStatusChanged(owner.getMapStatus());
				}
			} else if (msg.arg1 == 200) {
				if (owner.mapView.listener != null) {
					owner.mapView.listener.onMapResume();
					owner.mapView.listener.onMapStatusChanged(owner.getMapStatus());
				}
			} else {
				if (owner.renderRequestListener != null) {
					owner.renderRequestListener.updateRenderMode(msg.arg1);
				}
			}
			
			if (owner.mapView.listener != null) {
				owner.mapView.listener.onMapUpdated();
			}
		}

		if (msg.what == 41 && owner.mapView != null && owner.mapView.listener != null) {
			owner.mapView.listener.onMapStatusChanged(owner.getMapStatus());
		}
		
		// Message 49 reports idle only when arg1 is 200.
		if (msg.what == 49) {
			int eventType = msg.arg1;

			if (msg.arg1 == 200) {
				if (owner.mapView != null && owner.mapView.listener != null) {
					owner.mapView.listener.onMapIdle();
				}
			}
		}
		
	}
}
