/*
 * Rebuilds a ParcelSummary from six strings read in the order kind, title, body, date, author,
 * link, which must match the order they were written. It also makes typed ParcelSummary arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleInfoCreator
        implements
        Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ParcelSummary[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelSummary obj = new ParcelSummary();
        obj.kind = parcel.readString();
        obj.title = parcel.readString();
        obj.body = parcel.readString();
        obj.date = parcel.readString();
        obj.author = parcel.readString();
        obj.link = parcel.readString();
        return obj;
    }
}
