/*
 * Parcelable product record of sixteen string fields, code through origin. writeToParcel flattens
 * them into a Parcel, and the CREATOR field rebuilds instances through ParcelDataCreator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable data class
public final class ParcelData implements Parcelable {
	public String code;
	public String productId;
	public String color;
	public String stock;
	public String imageUrl;
	public String titleText;
	public String sku;
	public String productName;
	public String brandName;
	public String priceText;
	public String weight;
	public String buyCnt;
	public String size;
	public String buyPrice;
	public String options;
	public String origin;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the wire format: the reader must take the sixteen strings back in
		// exactly this order, since a Parcel keeps no field names. buyCnt and buyPrice stay text
		// here, and PriceUpdater parses them into ints later.
		dest.writeString(this.code);
		dest.writeString(this.productId);
		dest.writeString(this.color);
		dest.writeString(this.stock);
		dest.writeString(this.imageUrl);
		dest.writeString(this.titleText);
		dest.writeString(this.sku);
		dest.writeString(this.productName);
		dest.writeString(this.brandName);
		dest.writeString(this.priceText);
		dest.writeString(this.weight);
		dest.writeString(this.buyCnt);
		dest.writeString(this.size);
		dest.writeString(this.buyPrice);
		dest.writeString(this.options);
		dest.writeString(this.origin);
	}

	// Parcelable creator
	public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
}
