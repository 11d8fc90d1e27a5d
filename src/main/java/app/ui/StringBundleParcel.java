/*
 * Carries four nullable strings through a Parcel, written in first, second, third, fourth order;
 * StringBundleCreator reads them back in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringBundleParcel
    implements Parcelable, Comparable {

    public String firstText;
    public String secondText;
    /**
     * Declaration order differs from parcel order; only writeToParcel and the creator fix the wire
     * order.
     */
    public String fourthText;
    public String thirdText;

    @Override
    public final int compareTo(Object other_obj)
    {
        // Reports every pair as equal, so ordering by this comparison never reorders anything.
        return 0;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(firstText);
        parcel.writeString(secondText);
        parcel.writeString(thirdText);
        parcel.writeString(fourthText);
    }

    public static final Parcelable.Creator CREATOR = new StringBundleCreator();

}
