// Plain stand-in for the Baidu map SDK's internal offline-map update record, which
// OfflineRecordConverter turns into an MKOLUpdateElement.
package com.baidu.platform.comapi.map.overlay;

import com.baidu.platform.comapi.basestruct.PixelPoint;

public class OfflineUpdateInfo {
    public int cityId;
    public String cityName;
    public PixelPoint point;
    public int level;
    public int ratio;
    public int serverSize;
    public int status;
    public boolean update;
}
