package app.ui;

/**
 * Plain data holder. All fields start null.
 */
public final class OrderInfo2 {

	public AppContextHolder2 info = null;

	public String title = null;

	public String name;
}
