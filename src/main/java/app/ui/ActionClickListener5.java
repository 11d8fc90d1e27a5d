/*
 * Handles the action button of an AdvertisingActivity by branching on the owner's advertising
 * type. Each branch reads the advertising through AdvertisingActivity.getAdvertising and hands the
 * outcome back to owner methods such as claimPoint, sharePoint or showCancelDialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ActionClickListener5 implements View.OnClickListener {
    private AdvertisingActivity owner;

    ActionClickListener5(AdvertisingActivity owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Type_CPI and Type_CPE share one path. Type_CPV claims at once, and any other type does
        // nothing.
        switch(this.owner.type) {
            case Type_CPI:
            case Type_CPE:
                // A null or empty buyPrice skips to showCancelDialog below. Otherwise buyPrice is
                // used as the URI to open.
                if(AdvertisingActivity.getAdvertising(this.owner).buyPrice != null && !AdvertisingActivity.getAdvertising(this.owner).buyPrice.isEmpty()) {
                    // When InstallChecker reports the brand installed, the point is claimed
                    // directly and no URI is opened.
                    if(InstallChecker.isInstalled(AdvertisingActivity.getInstance(), AdvertisingActivity.getAdvertising(this.owner).brand)) {
                        this.owner.claimPoint();
                        return;
                    }

                    try {
                        Uri uri = Uri.parse(AdvertisingActivity.getAdvertising(this.owner).buyPrice);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        // markAdvertisingState and showAddPoint run only if startActivity returns.
                        // A failed launch leaves the state unmarked and shows the not-found dialog
                        // instead.
                        this.owner.startActivity(intent);
                        AdvertisingActivity.markAdvertisingState(this.owner);
                        AdvertisingActivity.showAddPoint(this.owner);
                    } catch (Exception e) {
                        // Launch failures end here, for example when no activity handles the URI.
                        // They produce a one-button dialog that DismissClickListener3 closes.
                        MultiDialog dialog = new MultiDialog(AdvertisingActivity.getInstance(), ButtonType.Button_ONE);
                        dialog.setTitle(this.owner.getString(R.string.dialog_header));
                        dialog.setMessage(this.owner.getString(R.string.action_message_notfound_url));
                        dialog.setOneButton(this.owner.getString(R.string.dialog_button_ok), new DismissClickListener3(this, dialog));
                        dialog.show();
                    }

                    return;
                }

                AdvertisingActivity.showCancelDialog(this.owner);
                return;
            case Type_CPC:
                if(AdvertisingActivity.getAdvertising(this.owner).buyPrice != null && !AdvertisingActivity.getAdvertising(this.owner).buyPrice.isEmpty()) {
                    this.owner.sharePoint();
                    return;
                }

                AdvertisingActivity.showCancelDialog(this.owner);
                return;
            // Type_CPV claims without checking buyPrice, then falls into the empty default.
            case Type_CPV:
                this.owner.claimPoint();
            default:
        }
    }
}
