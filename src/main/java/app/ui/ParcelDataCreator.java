package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads sixteen strings in fixed order. Parcel strings carry no field names, so the order must
 * match the order they were written.
 */
final class ParcelDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		ParcelData tmpData;
		tmpData = new ParcelData();

		tmpData.code = in.readString();
		tmpData.productId = in.readString();
		tmpData.color = in.readString();
		tmpData.stock = in.readString();
		tmpData.imageUrl = in.readString();
		tmpData.titleText = in.readString();
		tmpData.sku = in.readString();
		tmpData.productName = in.readString();
		tmpData.brandName = in.readString();
		tmpData.priceText = in.readString();
		tmpData.weight = in.readString();
		tmpData.buyCnt = in.readString();
		tmpData.size = in.readString();
		tmpData.buyPrice = in.readString();
		tmpData.options = in.readString();
		tmpData.origin = in.readString();

		return tmpData;
	}

	@Override
	public final Object[] newArray(final int size) {
		return new ParcelData[size];
	}
}
