// Plain stand-in for the Alipay payment SDK (a billing service). No payment is ever made: pay
// answers "not paid" (the user-cancelled status 6001) in the result shape that the app's
// PayResult parses, resultStatus={..};memo={..};result={..}. Only a test's own call to
// setPaidForTests may make it answer paid (status 9000).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
    private static volatile boolean paidForTests;

    public AliPay(Activity activity, Handler handler) {
    }

    /** For tests only: makes later pay calls answer paid (true) or not paid (false). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public String pay(String orderInfo) {
        if (paidForTests) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消支付};result={}";
    }
}
