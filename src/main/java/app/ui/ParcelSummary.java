/*
 * Six string fields sent through a Parcel in the order kind, title, body, date, author, link;
 * SimpleInfoCreator must read them back in this same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelSummary
  implements Parcelable
{
  public static final Parcelable.Creator<ParcelSummary> CREATOR = new SimpleInfoCreator();
  public String author;
  public String body;
  public String date;
  public String kind;
  public String link;
  public String title;

  public final int describeContents()
  {
    return 0;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.kind);
    paramParcel.writeString(this.title);
    paramParcel.writeString(this.body);
    paramParcel.writeString(this.date);
    paramParcel.writeString(this.author);
    paramParcel.writeString(this.link);
  }
}
