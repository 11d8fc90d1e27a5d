/*
 * Rebuilds a ProductInfo from a parcel by reading twenty strings in exactly the order
 * ProductInfo.writeToParcel writes them. Adding, removing or moving a read shifts every later
 * field by one string, so both methods must change together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductInfoCreator2 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		ProductInfo tmpData;
		tmpData = new ProductInfo();

		tmpData.productId = in.readString();
		tmpData.productName = in.readString();
		tmpData.productPrice = in.readString();
		tmpData.productStock = in.readString();
		tmpData.productImage = in.readString();
		tmpData.productShop = in.readString();
		tmpData.productBrand = in.readString();
		tmpData.productCategory = in.readString();
		// The ninth string is productDesc, matching the writer, even though it is declared after
		// productSeller.
		tmpData.productDesc = in.readString();
		tmpData.productRating = in.readString();
		tmpData.productSeller = in.readString();
		tmpData.productExtra1 = in.readString();
		tmpData.productExtra2 = in.readString();
		tmpData.productExtra3 = in.readString();
		tmpData.productExtra4 = in.readString();
		tmpData.productExtra5 = in.readString();
		tmpData.productExtra6 = in.readString();
		tmpData.productExtra7 = in.readString();
		tmpData.productExtra8 = in.readString();
		tmpData.productExtra9 = in.readString();
		return tmpData;
	}

	@Override
	public final Object[] newArray(final int size) {
		// Android calls this to make typed arrays when it unparcels lists.
		return new ProductInfo[size];
	}
}
