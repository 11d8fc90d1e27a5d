package app.ui;

/**
 * Pairs a label, empty by default, with a PointMeInfoActivity that is null by default.
 */
public final class ValueHolder {
    public String label = "";
    public PointMeInfoActivity value = null;
}
