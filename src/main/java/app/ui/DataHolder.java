/*
 * Plain holder for a context, a text and a url, all public and null until set.
 */
package app.ui;

import android.content.Context;

public final class DataHolder {
	public Context item = null;
	public String text = null;
	public String url = null;
}
