// Plain stand-in for the Baidu map SDK's native coordinate converter (JNI). create gives a
// non-zero handle, but the conversion tables are native and not here: convert leaves the out
// bundle empty, which LocationProvider reads as a failed conversion.
package com.baidu.platform.comjni.base.location;

import android.os.Bundle;

public class NativeLocation {
    public int create() {
        return 1;
    }

    public void convert(float longitude, float latitude, Bundle out, String srcDatum) {
    }
}
