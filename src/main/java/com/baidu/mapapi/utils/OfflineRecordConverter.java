/*
 * Converts the engine's offline-map records into the public SDK record types. toSearchRecord
 * copies a city's id, name and type and recurses into its child cities. For type-1 cities it adds
 * up the children's sizes. toUpdateElement copies the update fields, converts the point through
 * CoordinateUtil and works out the downloaded size from the server size and ratio.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.map.MKOLSearchRecord;
import com.baidu.mapapi.map.MKOLUpdateElement;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.overlay.OfflineCityInfo;
import com.baidu.platform.comapi.map.overlay.OfflineUpdateInfo;

import java.util.ArrayList;

/**
 * 离线数据类转换类
 */
public class OfflineRecordConverter {


    /**
     * 将内部离线城市类转换成外部离线城市类
     */
    public static MKOLSearchRecord toSearchRecord(OfflineCityInfo record){
        // A null record gives null, so a null child cannot reach the recursion below.
        if(record == null){
            return null;
        }
        MKOLSearchRecord sr = new MKOLSearchRecord();
        sr.cityID = record.cityId;
        sr.cityName = record.cityName;
        sr.cityType = record.cityType;
        // Sums each direct child's raw size field, not the child's converted size.
        int total = 0;
        if(record.getChildCities() != null){
            ArrayList<MKOLSearchRecord> childTemp = new ArrayList<MKOLSearchRecord>();
            for(OfflineCityInfo temp : record.getChildCities()){
                MKOLSearchRecord tr = toSearchRecord(temp);
                childTemp.add(tr);
                //累加所有子城市数据的大小
                total += temp.size;
                // Set inside the loop, so childCities stays unset when the child list is empty.
                sr.childCities = childTemp;
            }
        }
        /**
         * 城市类型为1时，尺寸为所有子城市的总和
         */
        if (sr.cityType == 1){
            // Children of 300 and 500 give a size of 800, whatever record.size holds.
            sr.size = total;
        }else{
            sr.size = record.size;
        }
        return sr;
    }

    /**
     * 将内部离线更新信息转换为外部离线更新信息
     */
    public static MKOLUpdateElement toUpdateElement(OfflineUpdateInfo element){
        if(element == null){
            return null;
        }

        MKOLUpdateElement updateElement = new MKOLUpdateElement();
        updateElement.cityID = element.cityId;
        updateElement.cityName = element.cityName;
        if (element.point != null) {
            // The point's y goes in as the first GeoPoint argument and x as the second. No point
            // leaves geoPt unset.
            updateElement.geoPt = CoordinateUtil.convertGeoPoint(new GeoPoint(element.point.getY(), element.point.getX()));
        }
        updateElement.level = element.level;
        updateElement.ratio = element.ratio;
        updateElement.serversize = element.serverSize;
        // A finished download reports the full server size. Otherwise the size is scaled by ratio,
        // so 1000 at 37 gives 370.
        if (element.ratio == 100) {
            updateElement.size = element.serverSize;
        } else {
            updateElement.size = element.serverSize * element.ratio / 100;
        }
        updateElement.status = element.status;
        updateElement.update = element.update;

        return updateElement;
    }
}
