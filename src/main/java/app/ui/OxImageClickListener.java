/*
 * Click listener for the other OX answer: while the owner is active it blocks further answers,
 * swaps the choice image and reports onOxSolved(true).
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;

final class OxImageClickListener implements View.OnClickListener {
    private CountdownActivity owner;

    OxImageClickListener(CountdownActivity countdownActivity) {
        this.owner = countdownActivity;
    }

    @Override
    public final void onClick(View v) {
        if (owner.isActive) {
            owner.isActive = false;
            // An OutOfMemoryError while loading the drawable is swallowed, so the answer is still
            // reported below.
            try {
                owner.choiceImage.setImageResource(R.drawable.misiion_ox_result_o_ico);
            } catch (OutOfMemoryError e) {
            }
            owner.onOxSolved(true);
        }
    }
}
