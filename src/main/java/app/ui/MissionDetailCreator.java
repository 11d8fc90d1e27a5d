/*
 * Rebuilds a MissionDetail from a Parcel by reading eleven strings in a fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class MissionDetailCreator implements Parcelable.Creator<Object> {

	@Override
	public MissionDetail createFromParcel(Parcel in) {
		// The reads must follow the exact order in which the fields were written. Swapping two
		// reads puts values into the wrong fields without any error.
		MissionDetail missionDetail = new MissionDetail();
		missionDetail.id = in.readString();
		missionDetail.name = in.readString();
		missionDetail.imageUrl = in.readString();
		missionDetail.description = in.readString();
		missionDetail.reward = in.readString();
		missionDetail.status = in.readString();
		missionDetail.extra1 = in.readString();
		missionDetail.extra2 = in.readString();
		missionDetail.extra3 = in.readString();
		missionDetail.extra4 = in.readString();
		missionDetail.extra5 = in.readString();
		return missionDetail;
	}

	@Override
	public MissionDetail[] newArray(int size) {
		return new MissionDetail[size];
	}
}
