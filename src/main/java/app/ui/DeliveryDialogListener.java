/*
 * Button handler for the delivery dialog. It closes the dialog first, then starts LoginActivity
 * from the SettingActivity held by the originating DeliveryClickListener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeliveryDialogListener implements View.OnClickListener {
    private final MultiDialog dialog;
    private DeliveryClickListener listener;
    DeliveryDialogListener(DeliveryClickListener listener, MultiDialog dialog){
        this.listener = listener;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(SettingActivity.getInstance(), LoginActivity.class);
        // MenuType.DELIVERY under the "TYPE" extra tells LoginActivity which menu started the
        // login.
        intent.putExtra("TYPE", MenuType.DELIVERY);
        listener.activity.startActivity(intent);
    }
}
