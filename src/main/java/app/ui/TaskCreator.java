package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelItem from a Parcel, through the constructor that reads the writer's order.
 */
final class TaskCreator implements Parcelable.Creator {
    TaskCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ParcelItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
