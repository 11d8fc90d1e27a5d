/*
 * Orders ParcelItem objects by ascending sequence, and equal sequences give 0. Comparing values
 * directly avoids overflow from subtraction. Any non-ParcelItem argument throws
 * ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class TaskInfoComparator implements Comparator {
    @Override
    public final int compare(Object lObj, Object rObj) {
        ParcelItem l = (ParcelItem) lObj;
        ParcelItem r = (ParcelItem) rObj;
        if (l.sequence < r.sequence) {
            return -1;
        }
        if (l.sequence > r.sequence) {
            return 1;
        } else {
            return 0;
        }
    }
}
