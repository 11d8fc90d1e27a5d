// Plain stand-in for the Baidu map SDK's overlay base type. The map view stand-ins draw nothing,
// so it only names the type that BaseMapView keeps its overlay list of.
package com.baidu.mapapi.map;

public class Overlay {
}
