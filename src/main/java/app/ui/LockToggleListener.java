package app.ui;

import android.widget.CompoundButton;

final class LockToggleListener implements CompoundButton.OnCheckedChangeListener{
	private SettingActivity activity = null;
	LockToggleListener(SettingActivity activity){
		this.activity = activity;
	}
	/**
	 * Saves a new AppInfo with only lockOn set, as "true" or "false".
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		AppInfo info = new AppInfo();
		info.lockOn = Boolean.toString(isChecked);
		SpinnerItem.saveAppInfo(SettingActivity.getInstance(), info);
	}
}
