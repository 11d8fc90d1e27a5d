/*
 * Countdown click listener that hides the next layout, shows the question at index, then
 * re-enables answering.
 */
package app.ui;

import android.view.View;

final class HideAndSelectListener implements View.OnClickListener {
    private CountdownActivity owner;

    private final int index;

    HideAndSelectListener(CountdownActivity countdownActivity, int index) {
        this.owner = countdownActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        owner.nextLayout.setVisibility(View.GONE);

        owner.showQuestion(index);
        // Set after showQuestion so that the OX listeners accept exactly one answer for the new
        // question.
        owner.isActive = true;
    }
}
