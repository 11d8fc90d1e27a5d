// Plain stand-in for the Baidu map SDK's internal offline-map city record, which
// OfflineRecordConverter turns into an MKOLSearchRecord.
package com.baidu.platform.comapi.map.overlay;

import java.util.ArrayList;

public class OfflineCityInfo {
    public int cityId;
    public String cityName;
    public int cityType;
    public int size;
    public ArrayList<OfflineCityInfo> childCities;

    public ArrayList<OfflineCityInfo> getChildCities() {
        return childCities;
    }
}
