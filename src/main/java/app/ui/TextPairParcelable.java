/*
 * A Parcelable pair of strings that both start as empty strings. writeToParcel writes firstText
 * then secondText, and CREATOR, a ParcelCreator, reads them back in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPairParcelable implements Parcelable {
    public String firstText;
    public String secondText;

    public TextPairParcelable() {
        this.firstText = "";
        this.secondText = "";
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstText);
        dest.writeString(this.secondText);
    }

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling, so it must
     * keep this name and modifiers.
     */
    public static final Parcelable.Creator<TextPairParcelable> CREATOR = new ParcelCreator();
}
