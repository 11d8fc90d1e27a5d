// Plain stand-in for the Baidu map SDK's offline-map update record (what OfflineRecordConverter
// fills).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public GeoPoint geoPt;
    public int level;
    public int ratio;
    public int serversize;
    public int size;
    public int status;
    public boolean update;
}
