package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemParcelCreator
  implements Parcelable.Creator
{
  /**
   * Reads sixteen strings in a fixed order. It must match the order in which the fields were
   * written, or values land in the wrong fields.
   */
  public final Object createFromParcel(Parcel paramParcel)
  {
    AccountData localAccountData = new AccountData();

    localAccountData.nickname = paramParcel.readString();
    localAccountData.email = paramParcel.readString();
    localAccountData.phone = paramParcel.readString();
    localAccountData.address = paramParcel.readString();
    localAccountData.birthDate = paramParcel.readString();
    localAccountData.memberName = paramParcel.readString();
    localAccountData.addressDetail = paramParcel.readString();
    localAccountData.zipCode = paramParcel.readString();
    localAccountData.job = paramParcel.readString();
    localAccountData.hobby = paramParcel.readString();
    localAccountData.interest = paramParcel.readString();
    localAccountData.region = paramParcel.readString();
    localAccountData.gender = paramParcel.readString();
    localAccountData.createdDate = paramParcel.readString();
    localAccountData.updatedDate = paramParcel.readString();
    localAccountData.status = paramParcel.readString();

    return localAccountData;
  }

  public final Object[] newArray(int paramInt)
  {
    // Returns a typed AccountData array so that arrays of this type unparcel with the correct
    // element type.
    return new AccountData[paramInt];
  }
}
