/*
 * Rebuilds an OrderDetail from a Parcel by reading fourteen strings in the order
 * OrderDetail.writeToParcel writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for OrderDetail
final class OrderDetailCreator implements Parcelable.Creator<OrderDetail> {
	@Override
	public OrderDetail createFromParcel(Parcel source) {
		OrderDetail item = new OrderDetail();
		// Each readString consumes the next value, so a reordered or dropped read shifts every
		// later field. A null that was written reads back as null.
		item.orderId = source.readString();
		item.productName = source.readString();
		item.price = source.readString();
		item.quantity = source.readString();
		item.shippingFee = source.readString();
		item.couponCode = source.readString();
		item.shippingAddress = source.readString();
		item.phone = source.readString();
		item.sellerName = source.readString();
		item.createdAt = source.readString();
		item.deliveryDate = source.readString();
		item.imageUrl = source.readString();
		item.status = source.readString();
		item.memo = source.readString();
		return item;
	}

	@Override
	public OrderDetail[] newArray(int size) {
		return new OrderDetail[size];
	}
}
