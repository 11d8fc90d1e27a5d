/*
 * Rebuilds a ResultPayload from a Parcel by reading fifteen strings in a fixed order. That order
 * has to match the order in which the fields were written, or values land in the wrong fields.
 * newArray returns an array of the requested size whose entries are all null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoParcelCreator2 implements Parcelable.Creator<ResultPayload> {
	
	@Override
	public final ResultPayload createFromParcel(Parcel in) {
		ResultPayload result = new ResultPayload() ;
		result.payloadH = in.readString() ;
		result.payloadI = in.readString() ;
		result.payloadL = in.readString() ;
		
		result.payloadA = in.readString() ;
		result.payloadB = in.readString() ;
		result.payloadC = in.readString() ;
		result.payloadO = in.readString() ;
		result.payloadQ = in.readString() ;
		
		result.payloadD = in.readString() ;
		result.payloadE = in.readString() ;
		result.payloadF = in.readString() ;
		result.payloadG = in.readString() ;
		result.payloadJ = in.readString() ;
		result.payloadK = in.readString() ;
		result.payloadN = in.readString() ;

		return result;
	}

	@Override
	public final ResultPayload[] newArray(int size) {
		return new ResultPayload[size];
	}
}
