package app.ui;

/**
 * Field holder; user id and name start empty rather than null.
 */
public final class RequestParams2 {
	public BaseContext result = null;
	public String userId = "";
	public String userName = "";
}
