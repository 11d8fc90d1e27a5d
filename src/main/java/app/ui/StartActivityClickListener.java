/*
 * Click handler that opens DeliveryActivity from the owning ServiceActivity for a result, with
 * request code 5000 returned to its onActivityResult.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {
	private ServiceActivity owner = null;

	StartActivityClickListener(final ServiceActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(ServiceActivity.getInstance(),
				DeliveryActivity.class);
		owner.startActivityForResult(intent, 5000);
	}
}
