/*
 * Parcelable creator that rebuilds GridViewWidget.SavedState from a Parcel and creates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator4 implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel source) {
		return new GridViewWidget.SavedState(source);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new GridViewWidget.SavedState[size];
	}
}
