/*
 * Carries thirteen string fields through a Parcel. writeToParcel writes them in a fixed order, and
 * ParcelRecordCreator reads them back by position in that same order, so adding, removing or
 * reordering a field means changing both methods together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord
  implements Parcelable
{
  public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelRecordCreator();
  public String address;
  public String city;
  public String code;
  public String email;
  public String extraOne;
  public String extraTwo;
  public String id;
  public String label;
  public String name;
  public String phone;
  public String summary;
  public String type;
  public String zipCode;

  public final int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Order is the only key: a field written out of step shifts every later field on the reading
    // side.
    paramParcel.writeString(this.id);
    paramParcel.writeString(this.name);
    paramParcel.writeString(this.type);
    paramParcel.writeString(this.code);
    paramParcel.writeString(this.label);
    paramParcel.writeString(this.summary);
    paramParcel.writeString(this.phone);
    paramParcel.writeString(this.email);
    paramParcel.writeString(this.address);
    paramParcel.writeString(this.city);
    paramParcel.writeString(this.zipCode);
    paramParcel.writeString(this.extraOne);
    paramParcel.writeString(this.extraTwo);
  }
}
