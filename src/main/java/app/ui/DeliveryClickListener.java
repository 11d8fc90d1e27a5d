/*
 * Handles the delivery entry in settings. When the account table is empty, it shows a one-button
 * dialog whose button is handled by DeliveryDialogListener, which leads to login. Otherwise it
 * opens ServiceActivity directly.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeliveryClickListener implements View.OnClickListener {
    /**
     * This field is package-visible so DeliveryDialogListener can start the login screen from the
     * same activity.
     */
    final SettingActivity activity;
    DeliveryClickListener(SettingActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {

        // The database check, the dialog and the intent use the static SettingActivity instance;
        // the activity field is used only for strings and for startActivity.
        if(AccountDao.isAccountTableEmpty(SettingActivity.getInstance())){
            MultiDialog dialog = new MultiDialog(SettingActivity.getInstance(), ButtonType.Button_ONE);

            dialog.setTitle(activity.getString(R.string.dialog_header));
            dialog.setMessage(activity.getString(R.string.setting_delivery_message));
            dialog.setOneButton(new DeliveryDialogListener(this, dialog));

            dialog.show();
        }else{
            Intent intent = new Intent(SettingActivity.getInstance(), ServiceActivity.class);
            activity.startActivity(intent);
        }
    }
}
