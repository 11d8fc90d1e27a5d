/*
 * Mutable holder for a context, plus a user id and name that both default to empty.
 */
package app.ui;

import android.content.Context;

public final class RequestParams2 {
	public Context result = null;
	public String userId = "";
	public String userName = "";
}
