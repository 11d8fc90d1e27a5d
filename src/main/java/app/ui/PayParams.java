package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Holder of payment order fields; every field is null until the caller sets it.
 */
public final class PayParams {
    private Object callback = null;
    private Object extra = null;
    public FragmentActivity activity = null;
    public String body = null;
    public String itBPay = null;
    public String notifyUrl = null;
    public String outTradeNo = null;
    public String partnerId = null;
    public String returnUrl = null;
    public String sellerId = null;
    public String signType = null;
    public String subject = null;
    public String totalFee = null;
}
