/*
 * Parcelable set of profile and content strings. ParcelCreator2, exposed as CREATOR, rebuilds it
 * on the receiving side.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ParcelableInfo implements Parcelable {
	/**
	 * Not written by writeToParcel, so it does not travel with the parcel.
	 */
	public HashMap<String, String> hobbies;
	public String code = "";
	public String name = "";
	public String birth = "";
	public String icon = "";
	public String image = "";
	public String category = "";
	public String region = "";
	public String link = "";
	public String bubblePoint = "";
	public String point = "";
	/**
	 * title and tags have no default and may be null. writeString and writeStringArray both accept
	 * null.
	 */
	public String title;
	public String[] tags;
	public String author = "";
	public String date = "";
	public String source = "";
	public String note = "";
	public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelCreator2();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(code);
		parcel.writeString(name);
		parcel.writeString(birth);
		parcel.writeString(icon);
		parcel.writeString(image);
		parcel.writeString(link);
		parcel.writeString(bubblePoint);
		parcel.writeString(point);
		parcel.writeString(title);
		parcel.writeStringArray(tags);
		parcel.writeString(category);
		parcel.writeString(region);
		parcel.writeString(author);
		parcel.writeString(date);
		parcel.writeString(source);
		parcel.writeString(note);
	}
}
