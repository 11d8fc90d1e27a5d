/*
 * Rebuilds an ImageItem from a Parcel by reading url, then caption, the order
 * ImageItem.writeToParcel writes them. newArray supplies typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for ImageItem
final class ImageItemCreator implements Parcelable.Creator<ImageItem> {
	@Override
	public ImageItem createFromParcel(Parcel source) {
		ImageItem item = new ImageItem();
		item.url = source.readString();
		item.caption = source.readString();
		return item;
	}

	@Override
	public ImageItem[] newArray(int size) {
		return new ImageItem[size];
	}
}
