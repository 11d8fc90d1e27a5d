/*
 * Parcelable pair of url and caption. writeToParcel writes url, then caption, and ImageItemCreator
 * reads them back in that order, so the two must change together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Data class for image item
public final class ImageItem implements Parcelable {
	public String url;
	public String caption;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeString(this.caption);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Parcelable creator
	public static final Parcelable.Creator<ImageItem> CREATOR = new ImageItemCreator();
}
