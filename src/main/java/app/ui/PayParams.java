package app.ui;

import android.content.Context;

/**
 * Holder of the member-info fields sent with MODINFO; every field is null until the caller sets it.
 */
public final class PayParams {
    public Context context = null;
    public String accountId = null;
    public String payerPhone = null;
    public String payerName = null;
    public String payerAddress = null;
    public String orderTitle = null;
    public String dealCode = null;
    public String serviceCode = null;
    public String ownerId = null;
    public String orderAmount = null;
    public String orderNo = null;
}
