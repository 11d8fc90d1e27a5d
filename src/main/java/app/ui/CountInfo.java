/*
 * Holds a Context with like and reply counts kept as strings that default to "0".
 */
package app.ui;

import android.content.Context;

public final class CountInfo {
	public Context account = null;
	
	public String likeCount = "0";
	public String replyCount = "0";

}
