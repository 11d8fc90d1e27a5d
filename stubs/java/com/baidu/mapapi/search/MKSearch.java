// Plain stand-in for the Baidu map SDK's search (MKSearch). It has no map data: reverseGeocode
// answers onGetAddrResult from the position it is given. The MKAddrInfo is a reverse-geocode
// result (type 1) holding that position, and its address names the position itself as
// "latitude,longitude" in degrees in the city field; province and district stay null, as the
// stand-in cannot know them. The answer comes on the main thread, after the call, as a search's
// answer does.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Locale;

public class MKSearch {
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public int reverseGeocode(final GeoPoint point) {
        final MKSearchListener target = listener;
        final MKAddrInfo info = new MKAddrInfo();
        info.type = 1;
        info.geoPt = point;
        info.addressComponents = new MKGeocoderAddressComponent();
        info.addressComponents.city = String.format(Locale.US, "%.6f,%.6f",
                point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetAddrResult(info, 0);
                }
            }
        });
        return 0;
    }
}
