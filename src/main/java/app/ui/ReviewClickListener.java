package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ReviewClickListener implements View.OnClickListener {
    private DianboxDetailActivity activity = null;

    ReviewClickListener(DianboxDetailActivity dianboxDetailActivity) {
        this.activity = dianboxDetailActivity;
    }

    public final void onClick(View view) {
        // i ends as the total count over all entries of all cart entries.
        int i = 0;
        try {
            for (ItemData2 cartEntry : DianboxDetailActivity.getItems()) {
                for (ParcelableStrings second : cartEntry.options) {
                    i += Integer.parseInt(second.second);
                }
            }
        } catch (Exception e) {
        }
        // A null cart or a total count of zero or less shows the empty-cart dialog. An exception
        // in the loop leaves i at the total parsed so far.
        if (DianboxDetailActivity.getItems() == null || i <= 0) {
            MultiDialog multiDialog = new MultiDialog(DianboxDetailActivity.getInstance(), ButtonType.Button_ONE);
            multiDialog.setTitle(this.activity.getString(R.string.dialog_header));
            multiDialog.setMessage(this.activity.getString(R.string.dianbox_dialog_message_empty));
            multiDialog.setOneButton(this.activity.getString(R.string.dialog_button_ok), new DismissClickListener8(this, multiDialog));
            multiDialog.show();
        } else if ((DianboxDetailActivity.loader.detail == null ? null : DianboxDetailActivity.loader.detail.product) != null) {
            Intent intent = new Intent(DianboxDetailActivity.getInstance(), PurchaseActivity.class);
            intent.putExtra("INDEX", this.activity.index);
            intent.putExtra("DETAIL", DianboxDetailActivity.loader.detail == null ? null : DianboxDetailActivity.loader.detail.product);
            // Request code 5000 is shared with the detail screen opened by
            // OpenDetailClickListener2.
            this.activity.startActivityForResult(intent, 5000);
        }
    }
}
