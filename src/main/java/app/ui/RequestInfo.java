/*
 * Mutable holder for a context plus title, url, method and body strings.
 */
package app.ui;

import android.content.Context;

public final class RequestInfo {

	public Context result = null;

	public String title;

	public String url;

	public String method;

	public String body;
}
