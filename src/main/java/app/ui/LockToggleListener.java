package app.ui;

import android.widget.CompoundButton;

final class LockToggleListener implements CompoundButton.OnCheckedChangeListener{
	private SettingActivity activity = null;
	LockToggleListener(SettingActivity activity){
		this.activity = activity;
	}
	/**
	 * Saves a new SettingData with only lockOn set, as "true" or "false".
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		SettingData info = new SettingData();
		info.lockOn = Boolean.toString(isChecked);
		SettingStore.saveAppInfo(SettingActivity.getInstance(), info);
	}
}
