/*
 * Parcelable record of an order's strings: order, buyer, payment, product, shop, like and progress
 * fields. writeToParcel writes all twenty in a fixed order, and OrderInfoCreator, exposed as
 * CREATOR, reads them back in that same order. Adding or moving a field therefore means changing
 * both places together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class MenuItem implements Parcelable {
    /**
     * Android looks up this static field named CREATOR to rebuild MenuItem objects from a Parcel.
     */
    public static final Parcelable.Creator<MenuItem> CREATOR = new OrderInfoCreator();
    public String buyerAddress;
    public String buyerName;
    public String buyerPhone;
    public String index;
    public String progressCount;
    public String liked;
    public String orderAmount;
    public String orderDate;
    public String orderNo;
    public String orderRemark;
    public String orderStatus;
    public String orderTitle;
    public String payChannel;
    public String payTime;
    public String likeCount;
    public String productId;
    public String productImage;
    public String productName;
    public String shopId;
    public String shopName;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // This write order, not the field declaration order, is the one OrderInfoCreator must
        // mirror.
        parcel.writeString(this.orderNo);
        parcel.writeString(this.orderTitle);
        parcel.writeString(this.orderAmount);
        parcel.writeString(this.orderDate);
        parcel.writeString(this.orderStatus);
        parcel.writeString(this.orderRemark);
        parcel.writeString(this.buyerName);
        parcel.writeString(this.buyerPhone);
        parcel.writeString(this.buyerAddress);
        parcel.writeString(this.payChannel);
        parcel.writeString(this.payTime);
        parcel.writeString(this.productName);
        parcel.writeString(this.productId);
        parcel.writeString(this.productImage);
        parcel.writeString(this.shopName);
        parcel.writeString(this.shopId);
        parcel.writeString(this.likeCount);
        parcel.writeString(this.liked);
        parcel.writeString(this.index);
        parcel.writeString(this.progressCount);
    }
}
