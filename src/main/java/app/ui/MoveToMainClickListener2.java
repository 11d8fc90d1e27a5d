/*
 * Countdown click listener that returns the launching intent, with MOVE set to 305, as an OK
 * result and closes the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class MoveToMainClickListener2 implements View.OnClickListener {
    private CountdownActivity owner;

    MoveToMainClickListener2(CountdownActivity countdownActivity) {
        this.owner = countdownActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = owner.getIntent();
        intent.putExtra("MOVE", 305);
        // The result is set before finish so that the caller receives the extra.
        owner.setResult(Activity.RESULT_OK, intent);
        owner.finish();
    }
}
