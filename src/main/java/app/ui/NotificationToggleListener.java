/*
 * Saves a settings switch's new state as the string "true" or "false" in the pushOn field of a
 * fresh SettingData, using SettingStore. The save uses the static SettingActivity.getInstance()
 * rather than the owner field this listener holds.
 */
package app.ui;

import android.widget.CompoundButton;

final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    private SettingActivity owner;

    NotificationToggleListener(SettingActivity settingActivity) {
        this.owner = settingActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingData data = new SettingData();
        data.pushOn = Boolean.toString(isChecked);
        SettingStore.saveAppInfo(SettingActivity.getInstance(), data);
    }
}
