/*
 * Rebuilds a ParcelRecord by reading thirteen strings in exactly the order writeToParcel wrote
 * them, starting with id and ending with extraTwo. A missing or extra read shifts every following
 * field into the wrong slot.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelRecordCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    ParcelRecord localParcelRecord = new ParcelRecord();
    localParcelRecord.id = paramParcel.readString();
    localParcelRecord.name = paramParcel.readString();
    localParcelRecord.type = paramParcel.readString();
    localParcelRecord.code = paramParcel.readString();
    localParcelRecord.label = paramParcel.readString();
    localParcelRecord.summary = paramParcel.readString();
    localParcelRecord.phone = paramParcel.readString();
    localParcelRecord.email = paramParcel.readString();
    localParcelRecord.address = paramParcel.readString();
    localParcelRecord.city = paramParcel.readString();
    localParcelRecord.zipCode = paramParcel.readString();
    localParcelRecord.extraOne = paramParcel.readString();
    localParcelRecord.extraTwo = paramParcel.readString();
    return localParcelRecord;
  }

  /**
   * Returns a typed ParcelRecord array of the requested size, with each slot null, for reading
   * Parcelable arrays.
   */
  public final Object[] newArray(int paramInt)
  {
    return new ParcelRecord[paramInt];
  }
}
