/*
 * Rebuilds a ParcelableStrings by reading four strings in order into first through fourth. The
 * writing side must use that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		ParcelableStrings data = new ParcelableStrings();
		data.first = source.readString();
		data.second = source.readString();
		data.third = source.readString();
		data.fourth = source.readString();
		
		return data;
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new ParcelableStrings[size];
	}
}
