// Plain stand-in for the Baidu map SDK's projector type that BaseMapView holds. The stand-in map
// projects nothing, so it only names the type.
package com.baidu.platform.comapi.map.overlay;

public class MapProjector {
}
