/*
 * Click listener for one OX answer: while the owner is active it clears isActive, so later taps do
 * nothing, and reports onOxSolved(false).
 */
package app.ui;

import android.view.View;

final class OxAnswerClickListener implements View.OnClickListener {
    private CountdownActivity owner;

    OxAnswerClickListener(CountdownActivity countdownActivity) {
        this.owner = countdownActivity;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isActive) {
            owner.isActive = false;
            owner.onOxSolved(false);
        }
    }
}
