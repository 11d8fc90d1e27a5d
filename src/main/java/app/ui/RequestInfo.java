package app.ui;

/**
 * Plain field holder; result stays null until something assigns it.
 */
public final class RequestInfo {

	public BaseContext result = null;

	public String title;

	public String url;

	public String method;

	public String body;
}
