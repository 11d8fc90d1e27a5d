/*
 * Success callback for ValueData's load task. When the task produced version info, it shows the
 * upgrade button labelled with info.firstText and makes the upgrade row clickable.
 */
package app.ui;

import android.view.View;

final class VersionUpdateRunnable implements Runnable {
	final ValueData activity;

	VersionUpdateRunnable(ValueData activity) {
		this.activity = activity;
	}

	TextPairParcelable info;

	@Override
	public final void run() {
		info = activity.loadTask.result;
		if (info != null) {
			activity.upVersionButton.setText(info.firstText);
			activity.upVersionButton.setVisibility(View.VISIBLE);
			activity.layoutUpVersion
					.setOnClickListener(new VersionUpdateClickListener(this));
		}
	}
}
