package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ParcelItem. newArray returns that element type so typed array casts
 * succeed.
 */
final class ParcelCreator3 implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel source)
    {
        return new ParcelItem(source);
    }

    public final Object[] newArray(int size)
    {
        return new ParcelItem[size];
    }
}
