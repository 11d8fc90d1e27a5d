package app.ui;

/**
 * Plain holder. Text fields start as "", while inquiryId and user start as null.
 */
public final class InquiryItem {
	
	public AccountSettingActivity user = null;

	public String answer = "";

	public String inquiryId = null;
	
	public String title = "";
	
	public String status = "";
	
	public String flag = "";
}
