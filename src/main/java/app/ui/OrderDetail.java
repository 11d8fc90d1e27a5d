/*
 * Parcelable order record made of string fields. writeToParcel flattens fourteen of them into a
 * Parcel, and OrderDetailCreator, exposed as CREATOR, rebuilds an OrderDetail from it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Data class for order details
public final class OrderDetail implements Parcelable {
	public String orderId;
	public String productName;
	public String price;
	public String quantity;
	public String shippingFee;
	public String couponCode;
	public String shippingAddress;
	public String phone;
	public String sellerName;
	public String createdAt;
	public String deliveryDate;
	public String imageUrl;
	public String status;
	public String memo;
	public String title;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values without names, so this sequence, orderId through memo, must match
		// OrderDetailCreator.createFromParcel exactly. A new field has to be added at the same
		// position in both.
		dest.writeString(this.orderId);
		dest.writeString(this.productName);
		dest.writeString(this.price);
		dest.writeString(this.quantity);
		dest.writeString(this.shippingFee);
		dest.writeString(this.couponCode);
		dest.writeString(this.shippingAddress);
		dest.writeString(this.phone);
		dest.writeString(this.sellerName);
		dest.writeString(this.createdAt);
		dest.writeString(this.deliveryDate);
		dest.writeString(this.imageUrl);
		dest.writeString(this.status);
		dest.writeString(this.memo);
	}

	// Parcelable creator
	public static final Parcelable.Creator<OrderDetail> CREATOR = new OrderDetailCreator();
}
