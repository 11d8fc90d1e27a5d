/*
 * Sorts ItemList.SortableItem values ascending by order: orders 3 and 5 compare as -2, so 3 comes
 * first.
 */
package app.ui;

import java.util.Comparator;

final class SortOrderComparator implements Comparator {

    SortOrderComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((ItemList.SortableItem) obj).order - ((ItemList.SortableItem) obj2).order;
    }
}
