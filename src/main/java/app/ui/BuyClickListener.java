package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

import com.ralrenix.mrp.R;

/**
 * Buy button of the reviews screen: opens the purchase screen (5000) when an option of the box is
 * in stock, as the detail screen's buy button does; otherwise says the box is empty.
 */
final class BuyClickListener implements View.OnClickListener {
	private final ProductDetailActivity activity;

	BuyClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int stock = 0;
		if (DianboxDetailActivity.getItems() != null) {
			for (ItemData2 item : DianboxDetailActivity.getItems()) {
				for (ParcelableStrings option : item.options) {
					stock += Integer.parseInt(option.second);
				}
			}
		}
		if (stock <= 0) {
			ShowPopUp.show(activity, activity.getString(R.string.dianbox_dialog_message_empty), 0);
			return;
		}
		Intent intent = new Intent(activity, PurchaseActivity.class);
		intent.putExtra("INDEX", activity.itemIndex);
		intent.putExtra("DETAIL", activity.product);
		activity.startActivityForResult(intent, 5000);
	}
}
