// Plain stand-in for the Baidu map SDK's native message queue (JNI). The engine stand-in sends no
// messages, so init and destroy have nothing to set up or tear down.
package com.baidu.vi;

public class VMsg {
    public static void init() {
    }

    public static void destroy() {
    }
}
