/*
 * Click listener that opens TermsActivity with a plain startActivity, so no result comes back to
 * PhoneInputActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class TermsClickListener implements View.OnClickListener {

	private PhoneInputActivity activity;

	TermsClickListener(PhoneInputActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		final Intent intent = new Intent(activity, TermsActivity.class);
		activity.startActivity(intent);
	}
}
