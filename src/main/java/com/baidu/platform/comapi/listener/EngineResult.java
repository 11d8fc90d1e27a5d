/*
 * Plain result holder; type defaults to 2, the other fields to null.
 */
package com.baidu.platform.comapi.listener;

import com.baidu.platform.comapi.basestruct.PixelPoint;

public class EngineResult {

    public int type;

    public PixelPoint point;

    public String name;

    public String text;

    public EngineResult() {
        type = 2;
        point = null;
        name = null;
        text = null;
    }
}
