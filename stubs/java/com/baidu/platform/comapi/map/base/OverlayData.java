// Plain stand-in for the Baidu map SDK's overlay data type. The engine stand-in reports no
// overlays, so it only names the type that MapEventListener.onOverlaysChanged takes.
package com.baidu.platform.comapi.map.base;

public class OverlayData {
}
