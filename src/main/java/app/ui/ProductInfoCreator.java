package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Custom Parcelable creator for ProductInfo
final class ProductInfoCreator implements Parcelable.Creator<ProductInfo> {
    /**
     * Reads fields in a fixed order that must match the order ProductInfo writes them. A Parcel
     * has no field names, so one shifted read puts every later value in the wrong field.
     */
    @Override
    public ProductInfo createFromParcel(Parcel source) {
        ProductInfo product = new ProductInfo();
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
    public ProductInfo[] newArray(int size) {
        return new ProductInfo[size];
    }
}
