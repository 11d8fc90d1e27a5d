/*
 * Carries payload strings as a Parcelable with InfoParcelCreator2 as its CREATOR. writeToParcel
 * writes the fields in a fixed order that is not alphabetical, starting H, I, L, then A, B, C. A
 * reader must take the strings in exactly this order, because a parcel holds no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultPayload implements Parcelable {

	public String payloadA;
	public String payloadB;
	public String payloadC;
	public String payloadD;
	public String payloadE;
	public String payloadF;
	public String payloadG;
	public String payloadH;
	public String payloadI;
	public String payloadJ;
	public String payloadK;
	public String payloadL;
	public String payloadM;
	public String payloadN;
	public String payloadO;
	public String payloadP;
	public String payloadQ;
	public String payloadR;

	public static final Parcelable.Creator<ResultPayload> CREATOR = new InfoParcelCreator2();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel out, final int flags) {
		// Changing this order means changing InfoParcelCreator2's reads in the same way.
		out.writeString(payloadH);
		out.writeString(payloadI);
		out.writeString(payloadL);

		out.writeString(payloadA);
		out.writeString(payloadB);
		out.writeString(payloadC);

		out.writeString(payloadO);
		out.writeString(payloadQ);

		out.writeString(payloadD);
		out.writeString(payloadE);
		out.writeString(payloadF);
		out.writeString(payloadG);

		out.writeString(payloadJ);
		out.writeString(payloadK);
		out.writeString(payloadN);

	}
}
