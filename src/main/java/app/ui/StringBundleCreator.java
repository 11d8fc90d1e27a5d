/*
 * Rebuilds a StringBundleParcel by reading its four strings in the same order writeToParcel wrote
 * them; changing that order would put values into the wrong fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class StringBundleCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        StringBundleParcel bundle;
        bundle = new StringBundleParcel();
        bundle.firstText = parcel.readString();
        bundle.secondText = parcel.readString();
        bundle.thirdText = parcel.readString();
        bundle.fourthText = parcel.readString();
        return bundle;
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Returns a typed array of the given size, with every slot null.
        return new StringBundleParcel[i];
    }

    StringBundleCreator()
    {
    }
}
