package app.ui;

/**
 * Counts are kept as strings, starting at "0". The account starts null.
 */
public final class CountInfo {
	public DeliveryActivity account = null;
	
	public String likeCount = "0";
	public String replyCount = "0";

}
