/*
 * Handler that receives payment results as strings in message.obj. For message codes 1 and 2 it
 * logs the raw result and the text between "memo=" and ";result", then toasts the resultStatus
 * entry of the parsed map. Other codes do nothing.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class PayResultHandler extends Handler {
    private RechargeFragment fragment = null;

    PayResultHandler(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    public final void handleMessage(Message message) {
        // obj is cast to String before the code is checked, so a non-String obj throws for any
        // code.
        PayResult payResult = new PayResult((String) message.obj);
        switch (message.what) {
            case 1:
            case 2:
                Log.d("result", payResult.rawResult);
                Log.d("getresult", PayResult.extractValue(payResult.rawResult.replace("{", "").replace("}", ""), "memo=", ";result"));
                Toast.makeText(this.fragment.getActivity(), (CharSequence) payResult.getResultMap().get("resultStatus"), 0).show();
                return;
            default:
                return;
        }
    }
}
