package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Update row of the app info screen: opens the download address of the newer version.
 */
final class VersionUpdateClickListener implements View.OnClickListener {
	private VersionUpdateRunnable owner;

	VersionUpdateClickListener(VersionUpdateRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.info.secondText)));
	}
}
