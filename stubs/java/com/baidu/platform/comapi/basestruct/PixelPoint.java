// Plain stand-in for the Baidu map SDK's PixelPoint: an x/y pair in the engine's plane units.
package com.baidu.platform.comapi.basestruct;

public class PixelPoint {
    private int x;
    private int y;

    public PixelPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
