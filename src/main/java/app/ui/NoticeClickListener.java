/*
 * Opens NoticeActivity from the owning SettingActivity, which serves as the intent's context. No
 * extras are passed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class NoticeClickListener implements View.OnClickListener {
    private SettingActivity owner;

    NoticeClickListener(SettingActivity settingActivity) {
        this.owner = settingActivity;
    }

    public final void onClick(View v) {
        this.owner.startActivity(new Intent(this.owner, NoticeActivity.class));
    }
}
