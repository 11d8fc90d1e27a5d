package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The lottery result's list button: hands the activity's own intent back with MOVE 305, so the
 * callers close down to the land list, which reloads.
 */
final class MoveToMainClickListener implements View.OnClickListener {
    private final LotteryResultActivity owner;

    MoveToMainClickListener(LotteryResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = owner.getIntent();
        intent.putExtra("MOVE", 305);
        owner.setResult(Activity.RESULT_OK, intent);
        owner.finish();
    }
}
