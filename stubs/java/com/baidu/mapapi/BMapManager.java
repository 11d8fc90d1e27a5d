// Plain stand-in for the Baidu map SDK's manager. The real one starts the map engine and checks
// the map key with Baidu's server; this stand-in has no engine and no server, so init accepts the
// listener and reports nothing to it.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
