/*
 * OK handler for a purchase dialog: it dismisses the dialog, then calls
 * PurchaseActivity.doPurchase on the host only when deliveryHelper.shareInfo and its index are
 * both non-null. Otherwise it shows the delivery_msg1 popup for a short time.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class DialogOkClickListener2 implements View.OnClickListener {
	private final MultiDialog dialog;
	private DialogClickListener listener;
	DialogOkClickListener2(DialogClickListener listener, MultiDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
					
		/* 배송 정보가 설정되어 있는지 확인 */
		if(listener.host.deliveryHelper.shareInfo != null && listener.host.deliveryHelper.shareInfo.index != null){
			PurchaseActivity.doPurchase(listener.host);
		}else{
			ShowPopUp.show(PurchaseActivity.getInstance(), listener.host.getString(R.string.delivery_msg1), Toast.LENGTH_SHORT);
		}
	}
}
