/*
 * Four sides numbered 0 to 3. A static block fills a SparseArray once, and fromValue uses it to
 * map a number back to its constant.
 */
package app.ui;

import android.util.SparseArray;

public enum Edge {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3);

    private static final SparseArray<Edge> BY_VALUE = new SparseArray<>();
    private int value;

    static {
        for (Edge edge : values()) {
            BY_VALUE.put(edge.value, edge);
        }
    }

    Edge(int value) {
        this.value = value;
    }

    /**
     * fromValue(2) returns RIGHT; a value with no entry, such as 7, returns null.
     */
    public static Edge fromValue(int value) {
        return BY_VALUE.get(value);
    }
}
