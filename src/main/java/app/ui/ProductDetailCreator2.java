/*
 * Parcelable.Creator installed as ProductItem.CREATOR. createFromParcel rebuilds a ProductItem
 * field by field, and newArray supplies typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductDetailCreator2 implements Parcelable.Creator<ProductItem> {
	/**
	 * Must read in the same order ProductItem writes them: fourteen strings, then two string
	 * arrays, then buyPrice, remainingPoint, detailText, size and the attachments.
	 */
	@Override
	public ProductItem createFromParcel(Parcel source) {
		ProductItem item = new ProductItem();
		item.title = source.readString();
		item.productId = source.readString();
		item.name = source.readString();
		item.imageUrl = source.readString();
		item.thumbnailUrl = source.readString();
		item.color = source.readString();
		item.sku = source.readString();
		item.brand = source.readString();
		item.model = source.readString();
		item.category = source.readString();
		item.material = source.readString();
		item.weight = source.readString();
		item.description = source.readString();
		item.origin = source.readString();
		// createStringArray returns null when a null array was written, so imageUrls and options
		// can be null after reading.
		item.imageUrls = source.createStringArray();
		item.options = source.createStringArray();
		item.buyPrice = source.readString();
		item.remainingPoint = source.readString();
		item.detailText = source.readString();
		item.size = source.readString();
		// The list is rebuilt element by element through ImageItem.CREATOR, matching
		// writeTypedList on the writing side.
		item.attachments = source.createTypedArrayList(ImageItem.CREATOR);
		return item;
	}

	@Override
	public ProductItem[] newArray(int size) {
		return new ProductItem[size];
	}
}
