package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id, name, thumbnail and the options list in that order. The writing side must write them
 * in the same order.
 */
final class ItemCreator implements Parcelable.Creator
{	
	@Override
	public final Object createFromParcel(final Parcel in)
	{
		ItemData2 item = new ItemData2();
		item.id = in.readString();
		item.name = in.readString();
		item.thumbnail = in.readString();
		item.options = in.createTypedArrayList(ParcelableStrings.CREATOR);
		return item;
	}

	@Override
	public final Object[] newArray(final int size)
	{
		return new ItemData2[size];
	}
}
