/*
 * Converts coordinates into the engine's pixel-point form through a native location object.
 * getInstance creates one shared provider lazily and hands it out only if native creation
 * succeeds. convertCoordinate checks the datum name, handles bd09mc itself and sends the others to
 * native code.
 */
package com.baidu.platform.comapi.location;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.PixelPoint;

public class LocationProvider {
    private static LocationProvider instance = null;
    private com.baidu.platform.comjni.base.location.NativeLocation nativeLocation = null;

    private LocationProvider() {
        
    }

    public static LocationProvider getInstance() {
        if (instance == null) {
            instance = new LocationProvider();
            // On native failure the instance is dropped and null returned, so the next call tries
            // again.
            if (!instance.initNative()) {
                instance = null;
                return null;
            }
        }

        return instance;
    }
    
    private boolean initNative() {
        if (nativeLocation == null) {
            nativeLocation = new com.baidu.platform.comjni.base.location.NativeLocation();
            // A create result of 0 counts as failure and leaves nativeLocation null.
            if (nativeLocation.create() == 0) {
                nativeLocation = null;
                return false;
            }
        }
        
        return true;
    }
    
    public PixelPoint convertCoordinate(float longitude, float latitude, String srcDatum) {
        if (srcDatum == null) {
            return null;
        }

        // An empty datum name is treated as bd09ll. Names outside the four listed give null.
        if (srcDatum.equals("")) {
            srcDatum = "bd09ll";
        }

        if (!srcDatum.equals("bd09ll") && !srcDatum.equals("bd09mc") &&
                !srcDatum.equals("gcj02") && !srcDatum.equals("wgs84")) {
            return null;
        }
        
        //bd09mc 直接转为 MC
        if (srcDatum.equals("bd09mc")) {
            // Values are only truncated to int, so bd09mc 12958160.7 becomes 12958160, with no
            // native call.
            return new PixelPoint((int)longitude, (int)latitude);
        }

        Bundle outBundle = new Bundle();
        nativeLocation.convert(longitude, latitude, outBundle, srcDatum);
        
        // An empty bundle means the native call gave no result. Otherwise the doubles x and y are
        // truncated to ints.
        if (!outBundle.isEmpty()) {
            PixelPoint mcPoint = new PixelPoint(0, 0);
            mcPoint.setX((int)outBundle.getDouble("x"));
            mcPoint.setY((int)outBundle.getDouble("y"));
            return mcPoint;
        } else {
            return null;
        }
    }

}
