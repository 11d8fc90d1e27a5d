/*
 * Parcelable product record sent between screens as an intent extra. writeToParcel writes 23
 * strings and then the images array in an order that differs from the field declarations.
 * ProductDetailCreator has to read them back in that same order, or values shift into the wrong
 * fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductDetail implements Parcelable
{
	public String id;
	public String code;
	public String title;
	public String description;
	public String imageUrl;
	public String category;
	public String sellerName;
	public String price;
	public String shippingFee;
	public String brand;
	public String category2;
	public String likeCount;
	public String status;
	public String option;
	public String[] images;
	public String startDate;
	public String deliveryType;
	public String subtitle;
	public String buyPrice;
	public String remaining;
	public String endDate;
	public String extra;
	public String extraInfo;
	public String footer;

	@Override
	public int describeContents()
	{
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeString(this.id);
		dest.writeString(this.code);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.imageUrl);
		dest.writeString(this.category);
		dest.writeString(this.subtitle);
		dest.writeString(this.buyPrice);
		dest.writeString(this.remaining);
		dest.writeString(this.deliveryType);
		dest.writeString(this.sellerName);
		dest.writeString(this.price);
		dest.writeString(this.shippingFee);
		dest.writeString(this.brand);
		dest.writeString(this.category2);
		dest.writeString(this.likeCount);
		dest.writeString(this.status);
		dest.writeString(this.option);
		dest.writeString(this.startDate);
		dest.writeString(this.endDate);
		dest.writeString(this.extra);
		dest.writeString(this.extraInfo);
		dest.writeString(this.footer);
		// images is written last; a new field must go in at the same position in both the writer
		// and the creator.
		dest.writeStringArray(this.images);
	}

	/**
	 * Android locates this public static field named CREATOR by reflection to rebuild the object
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<ProductDetail> CREATOR = new ProductDetailCreator();
}
