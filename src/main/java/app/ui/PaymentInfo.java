package app.ui;

/**
 * Plain data holder. All fields start null, so readers must null-check.
 */
public final class PaymentInfo {

	public ContextProvider detail = null;

	public String orderNo = null;

	public String status = null;
}
