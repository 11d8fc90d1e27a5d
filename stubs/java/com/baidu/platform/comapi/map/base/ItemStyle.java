// Plain stand-in for the Baidu map SDK's overlay item style: its kind, anchor and icon, written
// into a bundle for the engine.
package com.baidu.platform.comapi.map.base;

import android.graphics.Bitmap;
import android.os.Bundle;

public class ItemStyle {
    protected Styles.Type type;
    protected float anchorX;
    protected float anchorY;
    private Bitmap icon;

    protected Bundle toBundle(Bundle bundle) {
        bundle.putString("type", type == null ? null : type.name());
        bundle.putFloat("anchor_x", anchorX);
        bundle.putFloat("anchor_y", anchorY);
        bundle.putParcelable("icon", icon);
        return bundle;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
