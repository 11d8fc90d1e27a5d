/*
 * Mutable holder of a Context and two strings, message and code, all starting null.
 */
package app.ui;

import android.content.Context;

public final class ResponseHolder {
	
	public Context payload = null;
	
	public String message = null;
	
	public String code = null;
}
