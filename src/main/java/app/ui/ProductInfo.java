/*
 * Carries one product's strings between Android components as a Parcelable. writeToParcel writes
 * twenty strings in a fixed order, and ProductInfoCreator2, the CREATOR, reads them back in the
 * same order. A parcel holds no field names, so the two orders must stay identical.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductInfo implements Parcelable {

	public String productId;
	public String productName;
	public String productPrice;
	public String productStock;
	public String productImage;
	public String productShop;
	public String productBrand;
	public String productCategory;
	public String productRating;
	public String productSeller;
	public String[] productTags;
	public String productDesc;
	public String productExtra1;
	public String productExtra2;
	public String productExtra3;
	public String productExtra4;
	public String productExtra5;
	public String productExtra6;
	public String productExtra7;
	public String productExtra8;
	public String productExtra9;

	/**
	 * Android finds this field by its name, CREATOR, to rebuild the object from a parcel.
	 */
	public static final Parcelable.Creator<ProductInfo> CREATOR = new ProductInfoCreator2();

	@Override
	public final int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel out, final int flags) {
		out.writeString(productId);
		out.writeString(productName);
		out.writeString(productPrice);
		out.writeString(productStock);
		out.writeString(productImage);
		out.writeString(productShop);
		out.writeString(productBrand);
		out.writeString(productCategory);
		// productDesc is written ninth, after productCategory and before productRating, which
		// differs from the order of the field declarations. ProductInfoCreator2 reads it at the
		// same place.
		out.writeString(productDesc);
		out.writeString(productRating);
		out.writeString(productSeller);
		out.writeString(productExtra1);
		out.writeString(productExtra2);
		out.writeString(productExtra3);
		out.writeString(productExtra4);
		out.writeString(productExtra5);
		out.writeString(productExtra6);
		out.writeString(productExtra7);
		out.writeString(productExtra8);
		out.writeString(productExtra9);
	}
}
