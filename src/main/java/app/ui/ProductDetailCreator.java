package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads 23 strings and the images array in a fixed order. Parcel entries carry no names, so this order must match the
 * writer's order exactly. A single mismatch shifts every later field.
 */
final class ProductDetailCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      ProductDetail detail = new ProductDetail();
      detail.id = parcel.readString();
      detail.code = parcel.readString();
      detail.title = parcel.readString();
      detail.description = parcel.readString();
      detail.imageUrl = parcel.readString();
      detail.category = parcel.readString();
      detail.subtitle = parcel.readString();
      detail.buyPrice = parcel.readString();
      detail.remaining = parcel.readString();
      detail.deliveryType = parcel.readString();
      detail.sellerName = parcel.readString();
      detail.price = parcel.readString();
      detail.shippingFee = parcel.readString();
      detail.brand = parcel.readString();
      detail.category2 = parcel.readString();
      detail.likeCount = parcel.readString();
      detail.status = parcel.readString();
      detail.option = parcel.readString();
      detail.startDate = parcel.readString();
      detail.endDate = parcel.readString();
      detail.extra = parcel.readString();
      detail.extraInfo = parcel.readString();
      detail.footer = parcel.readString();
      detail.images = parcel.createStringArray();
      return detail;
   }

   /**
    * Gives Parcel a typed ProductDetail array when it rebuilds arrays of this type.
    */
   public final Object[] newArray(int size) {
      return new ProductDetail[size];
   }
}
