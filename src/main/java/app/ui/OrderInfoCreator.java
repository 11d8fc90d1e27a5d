/*
 * Rebuilds a MenuItem from a Parcel by reading its twenty strings in the order
 * MenuItem.writeToParcel writes them, and makes MenuItem arrays of a requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator type, so both methods return Object even though MenuItem.CREATOR is
 * declared as Creator<MenuItem>.
 */
final class OrderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads must stay in the exact write order.
        MenuItem orderInfo = new MenuItem();
        orderInfo.orderNo = parcel.readString();
        orderInfo.orderTitle = parcel.readString();
        orderInfo.orderAmount = parcel.readString();
        orderInfo.orderDate = parcel.readString();
        orderInfo.orderStatus = parcel.readString();
        orderInfo.orderRemark = parcel.readString();
        orderInfo.buyerName = parcel.readString();
        orderInfo.buyerPhone = parcel.readString();
        orderInfo.buyerAddress = parcel.readString();
        orderInfo.payChannel = parcel.readString();
        orderInfo.payTime = parcel.readString();
        orderInfo.productName = parcel.readString();
        orderInfo.productId = parcel.readString();
        orderInfo.productImage = parcel.readString();
        orderInfo.shopName = parcel.readString();
        orderInfo.shopId = parcel.readString();
        orderInfo.likeCount = parcel.readString();
        orderInfo.liked = parcel.readString();
        orderInfo.index = parcel.readString();
        // A field written as null reads back as null.
        orderInfo.progressCount = parcel.readString();
        return orderInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots typed as MenuItem[].
        return new MenuItem[i];
    }
}
