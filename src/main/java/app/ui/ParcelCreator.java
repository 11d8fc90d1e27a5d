/*
 * Rebuilds TextPairParcelable objects from a Parcel for that class's CREATOR. Strings are read in
 * the order writeToParcel writes them, firstText then secondText. Changing one order without the
 * other would swap the two fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator<TextPairParcelable> {
    ParcelCreator() {
    }

    @Override
    public final TextPairParcelable createFromParcel(Parcel parcel) {
        TextPairParcelable pairData = new TextPairParcelable();
        pairData.firstText = parcel.readString();
        pairData.secondText = parcel.readString();
        return pairData;
    }

    @Override
    public final TextPairParcelable[] newArray(int size) {
        // The returned array holds only nulls, as Parcel expects before filling it.
        return new TextPairParcelable[size];
    }
}
