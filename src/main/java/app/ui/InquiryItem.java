/*
 * Mutable holder; answer, title, status and flag start as empty strings, while user and inquiryId
 * start null.
 */
package app.ui;

import android.content.Context;

public final class InquiryItem {
	
	public Context user = null;

	public String answer = "";

	public String inquiryId = null;
	
	public String title = "";
	
	public String status = "";
	
	public String flag = "";
}
