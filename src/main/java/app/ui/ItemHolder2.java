/*
 * Plain holder of a Context and a status string, both initially null.
 */
package app.ui;

import android.content.Context;

public final class ItemHolder2 {

	public Context data = null;

	public String status = null;
}
