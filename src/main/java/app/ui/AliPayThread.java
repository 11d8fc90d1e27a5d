/*
 * As a Thread, it runs an AliPay pay call for one order string using the fragment's activity and
 * helper, logs the order and result, then sends the result to fragment.helper as a Message with
 * what set to 1 and obj holding the result string.
 */
package app.ui;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

final class AliPayThread extends Thread {
    private RechargeFragment fragment;
    private final String orderInfo;

    AliPayThread(RechargeFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        String pay = new AliPay(fragment.getActivity(), fragment.helper).pay(orderInfo);
        Log.i("pay", "orderInfo" + orderInfo);
        Log.i("pay", "result" + pay);
        Message message = new Message();
        message.what = 1;
        message.obj = pay;
        fragment.helper.sendMessage(message);
    }
}
