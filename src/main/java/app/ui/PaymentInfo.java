/*
 * Plain holder of a Context, an order number and a status, initially null.
 */
package app.ui;

import android.content.Context;

public final class PaymentInfo {

	public Context detail = null;

	public String orderNo = null;

	public String status = null;
}
