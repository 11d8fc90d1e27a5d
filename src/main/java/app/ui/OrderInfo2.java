/*
 * Plain holder of a Context, a title and a name, all initially null.
 */
package app.ui;

import android.content.Context;

public final class OrderInfo2 {

	public Context info = null;

	public String title = null;

	public String name;
}
