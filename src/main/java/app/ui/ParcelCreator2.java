/*
 * Rebuilds a ParcelableInfo from a Parcel by reading its fields in a fixed order. Parcel has no
 * field names, so this order must exactly match the order in which the fields were written.
 * Adding, removing or moving a read shifts every later field.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator2 implements Parcelable.Creator {
    ParcelCreator2() {
    }

    public final Object createFromParcel(Parcel source) {
        ParcelableInfo mapItemInfo = new ParcelableInfo();
        mapItemInfo.code = source.readString();
        mapItemInfo.name = source.readString();
        mapItemInfo.birth = source.readString();
        mapItemInfo.icon = source.readString();
        mapItemInfo.image = source.readString();
        mapItemInfo.link = source.readString();
        mapItemInfo.bubblePoint = source.readString();
        mapItemInfo.point = source.readString();
        mapItemInfo.title = source.readString();
        // tags is read as a string array between title and category; the writer must use the
        // matching array call at this position.
        mapItemInfo.tags = source.createStringArray();
        mapItemInfo.category = source.readString();
        mapItemInfo.region = source.readString();
        mapItemInfo.author = source.readString();
        mapItemInfo.date = source.readString();
        mapItemInfo.source = source.readString();
        mapItemInfo.note = source.readString();
        return mapItemInfo;
    }

    /**
     * Needed by Parcelable.Creator for typed array creation.
     */
    public final Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
