/*
 * Pairs one product with a list of its item entries.
 */
package app.ui;

import java.util.ArrayList;

public final class ProductListHolder {

    public ProductInfo product;

    public ArrayList<ItemData2> items;
}
