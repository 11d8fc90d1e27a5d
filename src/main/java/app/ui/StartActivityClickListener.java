package app.ui;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {
	private DeliveryListActivity owner = null;

	StartActivityClickListener(final DeliveryListActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(DeliveryListActivity.getInstance(),
				DeliveryActivity.class);
		owner.startActivityForResult(intent, 5000);
	}
}
