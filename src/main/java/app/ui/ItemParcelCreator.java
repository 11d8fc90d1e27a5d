/*
 * Rebuilds an AccountData from a Parcel by reading sixteen strings in a fixed order. The writing
 * side must write the same fields in the same order, or values land in the wrong fields. newArray
 * returns a typed AccountData array of the requested size, as Parcelable.Creator requires.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemParcelCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    AccountData localAccountData = new AccountData();

    // The order of the reads, not the field names, decides which value goes where. The first
    // string always becomes nickname.
    localAccountData.nickname = paramParcel.readString();
    localAccountData.email = paramParcel.readString();
    localAccountData.phone = paramParcel.readString();
    localAccountData.address = paramParcel.readString();
    localAccountData.birthDate = paramParcel.readString();
    localAccountData.memberName = paramParcel.readString();
    localAccountData.region = paramParcel.readString();
    localAccountData.school = paramParcel.readString();
    localAccountData.company = paramParcel.readString();
    localAccountData.intro = paramParcel.readString();
    localAccountData.imageUrl = paramParcel.readString();
    localAccountData.tag = paramParcel.readString();
    localAccountData.bloodType = paramParcel.readString();
    localAccountData.height = paramParcel.readString();
    localAccountData.weight = paramParcel.readString();
    localAccountData.website = paramParcel.readString();

    return localAccountData;
  }

  public final Object[] newArray(int paramInt)
  {
    return new AccountData[paramInt];
  }
}
