/*
 * Carries fifteen product strings between Android components as a Parcelable. The constructor
 * leaves every field null. writeToParcel writes all fifteen with writeString, which accepts null,
 * in a fixed order from code to rating. Parcel entries carry no names, so CREATOR must read them
 * back in exactly this order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductInfoParcel implements Parcelable {
   public static final Parcelable.Creator<ProductInfoParcel> CREATOR = new ProductInfoCreator();
   public String brand;
   public String category;
   public String code;
   public String deliveryInfo;
   public String description;
   public String imageUrl;
   public String option;
   public String price;
   public String rating;
   public String returnPolicy;
   public String review;
   public String seller;
   public String shipping;
   public String stock;
   public String title;

   public ProductInfoParcel() {
      this.code = null;
      this.title = null;
      this.description = null;
      this.imageUrl = null;
      this.price = null;
      this.brand = null;
      this.category = null;
      this.option = null;
      this.shipping = null;
      this.stock = null;
      this.seller = null;
      this.deliveryInfo = null;
      this.returnPolicy = null;
      this.review = null;
      this.rating = null;
   }

   /**
    * Zero means the parcel holds no file descriptors.
    */
   public final int describeContents() {
      return 0;
   }

   /**
    * The write order differs from the field declaration order. A new field must be written here
    * and read by the reader at the same position, or every later string shifts.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.code);
      parcel.writeString(this.title);
      parcel.writeString(this.description);
      parcel.writeString(this.imageUrl);
      parcel.writeString(this.price);
      parcel.writeString(this.brand);
      parcel.writeString(this.category);
      parcel.writeString(this.option);
      parcel.writeString(this.shipping);
      parcel.writeString(this.stock);
      parcel.writeString(this.seller);
      parcel.writeString(this.deliveryInfo);
      parcel.writeString(this.returnPolicy);
      parcel.writeString(this.review);
      parcel.writeString(this.rating);
   }
}
