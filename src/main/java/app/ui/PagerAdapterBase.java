/*
 * Abstract base for pager adapters: subclasses must supply getCount and isViewFromObject, and need
 * to override instantiateItem and destroyItem, whose defaults throw UnsupportedOperationException.
 */
package app.ui;

import android.database.DataSetObservable;
import android.view.View;

public abstract class PagerAdapterBase {
    public DataSetObservable dataSetObservable = new DataSetObservable();

    public void destroyItem(ItemList itemList, View view) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Forwards to destroyItem, so overriding destroyItem covers both entry points.
     */
    public void destroyItemCompat(ItemList itemList, View view) {
        destroyItem(itemList, view);
    }

    public abstract int getCount();

    public View instantiateItem(ItemList itemList, int i) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public abstract boolean isViewFromObject(View view, View object);
}
