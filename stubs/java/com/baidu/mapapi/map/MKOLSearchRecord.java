// Plain stand-in for the Baidu map SDK's offline-map city record (what OfflineRecordConverter
// fills).
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int cityType;
    public int size;
    public ArrayList<MKOLSearchRecord> childCities;
}
