/*
 * Holds a public Context field and two private strings, all starting null.
 */
package app.ui;

import android.content.Context;

public final class AccountState{
	public Context account = null;
	private String userToken = null;
	private String userSecret = null;
}
