/*
 * Closes a BuyResultActivity. It returns the activity's own launch intent with MOVE set to 300 and
 * result code -1, which equals Activity.RESULT_OK, for the caller's onActivityResult to read.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    private BuyResultActivity activity;

    FinishOnClickListener(BuyResultActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = this.activity.getIntent();
        intent.putExtra("MOVE", 300);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
