/*
 * Parcelable creator for ClipView.ViewState: createFromParcel rebuilds a state through its Parcel
 * constructor, and newArray returns an empty array of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator5 implements Parcelable.Creator<ClipView.ViewState> {

    @Override
    public ClipView.ViewState createFromParcel(Parcel parcel) {
        return new ClipView.ViewState(parcel);
    }

    @Override
    public ClipView.ViewState[] newArray(int value) {
        return new ClipView.ViewState[value];
    }
}
