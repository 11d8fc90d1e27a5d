/*
 * Parcelable holding four strings, written into a Parcel and restored by InfoParcelCreator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStrings implements Parcelable {
    public String fourth;
    public String second;
    public String third;
    public String first;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is fourth, first, second, third. The reading side must use the same
        // order, or the fields come back swapped.
        parcel.writeString(fourth);
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeString(third);
    }

    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new InfoParcelCreator();
}
