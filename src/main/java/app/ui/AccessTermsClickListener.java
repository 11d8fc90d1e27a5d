/*
 * Opens TermsActivity when the view is clicked, using the owning ValueData activity both to build
 * the intent and to start it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class AccessTermsClickListener implements View.OnClickListener {
	private ValueData owner;

	AccessTermsClickListener(ValueData owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, TermsActivity.class);
		owner.startActivity(intent);
	}
}
