// Plain stand-in for the Baidu map SDK's address result: type 0 is a geocode, 1 a reverse geocode.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
    public int type;
    public GeoPoint geoPt;
    public MKGeocoderAddressComponent addressComponents;
}
