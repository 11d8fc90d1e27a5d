// Plain stand-in for the Baidu map SDK's system info. The native modules it points the engine at
// are not shipped with the stand-in, so the module path is empty.
package com.baidu.platform.comapi.system;

public class SysInfo {
    public static String getModulePath() {
        return "";
    }
}
