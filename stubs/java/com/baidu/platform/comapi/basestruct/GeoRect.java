// Plain stand-in for the Baidu map SDK's GeoRect: a rectangle given by its bottom-left and
// top-right corners.
package com.baidu.platform.comapi.basestruct;

public class GeoRect {
    private final PixelPoint bottomLeft;
    private final PixelPoint topRight;

    public GeoRect(PixelPoint bottomLeft, PixelPoint topRight) {
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

    public PixelPoint getBottomLeft() {
        return bottomLeft;
    }

    public PixelPoint getTopRight() {
        return topRight;
    }
}
