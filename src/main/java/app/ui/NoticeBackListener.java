/*
 * Click listener that sends taps on the notice header button to the activity's back handling.
 */
package app.ui;

import android.view.View;

final class NoticeBackListener implements View.OnClickListener {
    private NoticeActivity owner;
    NoticeBackListener(NoticeActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        owner.onBackPressed();
    }
}
