/*
 * Starts a slot spin. It increments the footer number shown in joinView, disables back, marks the
 * activity as spinning with stopRequested false, and resets the slots. It then picks three reel
 * offsets with different remainders mod 7 and scrolls the three reels with durations 2000, 5000
 * and 8000.
 */
package app.ui;

import com.ralrenix.mrp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

final class SlotRandomTask implements Runnable {
    private DialogActions owner;
    private int reel1;
    private int reel2;
    private int reel3;

    SlotRandomTask(DialogActions activity) {
        this.owner = activity;
        this.reel1 = 0;
        this.reel2 = 0;
        this.reel3 = 0;
    }

    @Override
    public final void run() {
        this.owner.item.footer = DateFormatter.incrementNumber(this.owner.item.footer);
        DateFormatter.incrementNumber(this.owner.item.footer);
        this.owner.joinView.setText(this.owner.item.footer);
        DialogActions.setBackEnabled(this.owner, false);
        DialogActions.setSpinning(this.owner, true);
        // SlotStartTask sets this same flag to true before its own spin.
        this.owner.stopRequested = false;
        DialogActions.resetSlots(this.owner);
        // Pick offsets until all three reels stop on different symbols
        while (true) {
            // Each reel draws 1, 2 or 3 independently, so repeats can occur. The offsets -149,
            // -148 and -147 give remainders -2, -1 and 0 under Java's signed %, so the check
            // passes exactly when the three draws differ, about 2 tries in 9.
            ArrayList arrayList = new ArrayList();
            for (int i = 1; i < 4; i++) {
                arrayList.add(i);
            }
            Collections.shuffle(arrayList);
            this.reel1 = ((Integer) arrayList.get(new Random().nextInt(arrayList.size()))).intValue() - 150;
            this.reel2 = ((Integer) arrayList.get(new Random().nextInt(arrayList.size()))).intValue() - 150;
            this.reel3 = ((Integer) arrayList.get(new Random().nextInt(arrayList.size()))).intValue() - 150;
            if (this.reel1 % 7 != this.reel2 % 7 && this.reel1 % 7 != this.reel3 % 7 && this.reel2 % 7 != this.reel3 % 7) {
                // The three reels get the staggered durations 2000, 5000 and 8000, in order.
                DialogActions.scrollSlot(this.owner, R.id.slot_1, this.reel1, 2000);
                DialogActions.scrollSlot(this.owner, R.id.slot_2, this.reel2, 5000);
                DialogActions.scrollSlot(this.owner, R.id.slot_3, this.reel3, 8000);
                return;
            }
        }
    }
}
