// Plain stand-in for the Baidu map SDK's screen/geo projection type. BaseMapView.getProjection
// names it and gives none.
package com.baidu.platform.comapi.map;

public interface Projection {
}
