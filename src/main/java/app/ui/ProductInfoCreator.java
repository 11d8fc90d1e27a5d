package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Custom Parcelable creator for ProductInfoParcel
final class ProductInfoCreator implements Parcelable.Creator<ProductInfoParcel> {
    /**
     * Reads fields in a fixed order that must match the order ProductInfoParcel writes them. A Parcel
     * has no field names, so one shifted read puts every later value in the wrong field.
     */
    @Override
    public ProductInfoParcel createFromParcel(Parcel source) {
        ProductInfoParcel product = new ProductInfoParcel();
        product.code = source.readString();
        product.title = source.readString();
        product.description = source.readString();
        product.imageUrl = source.readString();
        product.price = source.readString();
        product.brand = source.readString();
        product.category = source.readString();
        product.option = source.readString();
        product.shipping = source.readString();
        product.stock = source.readString();
        product.seller = source.readString();
        product.deliveryInfo = source.readString();
        product.returnPolicy = source.readString();
        product.review = source.readString();
        product.rating = source.readString();
        return product;
    }
	
    @Override
    public ProductInfoParcel[] newArray(int size) {
        return new ProductInfoParcel[size];
    }
}
