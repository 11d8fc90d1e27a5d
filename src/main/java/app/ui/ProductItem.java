/*
 * Parcelable product record made of strings, two string arrays and a list of ImageItem
 * attachments. writeToParcel flattens it, and ProductDetailCreator2, exposed as CREATOR, reads it
 * back in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Data class for product details
public final class ProductItem implements Parcelable {
	public String title;
	public String productId;
	public String name;
	public String imageUrl;
	public String thumbnailUrl;
	public String color;
	/**
	 * Package-private, unlike the fields around it; ProductDetailCreator2 is in the same package,
	 * so it can still set this field.
	 */
	String sku;
	public String brand;
	public String model;
	public String category;
	public String material;
	public String weight;
	public String description;
	public String origin;
	public String[] imageUrls;
	public String[] options;
	public String buyPrice;
	public String remainingPoint;
	public String detailText;
	public String size;
	public ArrayList<ImageItem> attachments;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.productId);
		dest.writeString(this.name);
		dest.writeString(this.imageUrl);
		dest.writeString(this.thumbnailUrl);
		dest.writeString(this.color);
		dest.writeString(this.sku);
		dest.writeString(this.brand);
		dest.writeString(this.model);
		dest.writeString(this.category);
		dest.writeString(this.material);
		dest.writeString(this.weight);
		dest.writeString(this.description);
		dest.writeString(this.origin);
		// writeStringArray accepts a null array and marks it as null, so the reader's
		// createStringArray gives null back.
		dest.writeStringArray(this.imageUrls);
		dest.writeStringArray(this.options);
		dest.writeString(this.buyPrice);
		dest.writeString(this.remainingPoint);
		dest.writeString(this.detailText);
		dest.writeString(this.size);
		// writeTypedList writes each ImageItem through its own writeToParcel, and the reader uses
		// createTypedArrayList with ImageItem.CREATOR.
		dest.writeTypedList(this.attachments);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Parcelable creator
	public static final Parcelable.Creator<ProductItem> CREATOR = new ProductDetailCreator2();
}
