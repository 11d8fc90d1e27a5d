/*
 * Starts a slot spin with the same setup steps as SlotRandomTask, except that stopRequested is set
 * to true. It then scrolls all three reels to one shared random offset with durations 2000, 5000
 * and 8000.
 */
package app.ui;

import com.ralrenix.mrp.R;

final class SlotStartTask implements Runnable {
    private DialogActions activity;
    private int reel;

    SlotStartTask(DialogActions activity) {
        this.activity = activity;
        this.reel = 0;
    }

    @Override
    public final void run() {
        activity.item.footer = DateFormatter.incrementNumber(activity.item.footer);
        DateFormatter.incrementNumber(activity.item.footer);
        activity.joinView.setText(activity.item.footer);
        DialogActions.setBackEnabled(this.activity, false);
        DialogActions.setSpinning(this.activity, true);
        activity.stopRequested = true;
        DialogActions.resetSlots(this.activity);
        // All three reels stop on the same offset
        this.reel = ((int) (Math.random() * 50.0d)) - 150;
        DialogActions.scrollSlot(this.activity, R.id.slot_1, this.reel, 2000);
        DialogActions.scrollSlot(this.activity, R.id.slot_2, this.reel, 5000);
        DialogActions.scrollSlot(this.activity, R.id.slot_3, this.reel, 8000);
    }
}
