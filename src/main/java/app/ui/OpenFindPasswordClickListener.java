package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Find-password button of the login screen: opens the find-password screen.
 */
final class OpenFindPasswordClickListener implements View.OnClickListener {
	private LoginActivity activity;

	OpenFindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, FindPasswordActivity.class));
	}
}
