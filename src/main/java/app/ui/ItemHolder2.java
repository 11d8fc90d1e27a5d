package app.ui;

/**
 * Plain data holder. Both fields start null.
 */
public final class ItemHolder2 {

	public AppProvider data = null;

	public String status = null;
}
