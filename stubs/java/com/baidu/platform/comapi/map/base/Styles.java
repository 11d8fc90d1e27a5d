// Plain stand-in for the Baidu map SDK's overlay item style kinds (only the popup one is named).
package com.baidu.platform.comapi.map.base;

public class Styles {
    public enum Type {
        popup
    }
}
