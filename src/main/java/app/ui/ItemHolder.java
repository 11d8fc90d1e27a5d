package app.ui;

/**
 * Field holder: the strings default to empty and item to null.
 */
public final class ItemHolder {
    public PointExchangeActivity item = null;
    public String price = "";
    public String subtitle = "";
    public String title = "";
}
