// Plain stand-in for the Baidu map SDK's coordinate converter. The conversion tables live in the
// native engine, which the stand-in does not have, so the point comes back as given (a copy).
package com.baidu.mapapi.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordinateUtil {
    public static GeoPoint convertGeoPoint(GeoPoint point) {
        return new GeoPoint(point.getLatitudeE6(), point.getLongitudeE6());
    }
}
