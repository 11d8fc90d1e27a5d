// Plain stand-in for the Baidu map SDK's native message center (JNI). The engine stand-in sends
// no messages, so there is nothing to release.
package com.baidu.platform.comjni.engine;

public class EngineMessageCenter {
    public static void release() {
    }
}
