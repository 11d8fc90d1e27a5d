package app.ui;

import android.content.Intent;

import com.ralrenix.mrp.R;

/**
 * Helpers of the slot screen's reels.
 */
final class DrawerHelper {
    private DrawerHelper() {
    }

    /**
     * Hears each reel of the slot screen stop. Once all three have stopped after a draw, the
     * screen is released; a win (all faces equal) opens the result screen with the item, the
     * draw's message and the points it cost, a loss shows the "no prize" dialog.
     */
    static final class SlotClickListener implements ClickListener3 {
        private final DialogActions owner;

        SlotClickListener(DialogActions owner) {
            this.owner = owner;
        }

        @Override
        public final void onScroll(PagingView reel) {
            for (int slot : new int[] {R.id.slot_1, R.id.slot_2, R.id.slot_3}) {
                if (!owner.spinning || DialogActions.findSlot(owner, slot) != reel && DialogActions.findSlot(owner, slot).scrolling) {
                    return;
                }
            }
            DialogActions.setSpinning(owner, false);
            DialogActions.setBackEnabled(owner, true);
            if (!DialogActions.isStopRequested(owner)) {
                DialogActions.showNoPrizeDialog(owner);
                return;
            }
            Intent intent = new Intent(DialogActions.getInstance(), LotteryResultActivity.class);
            intent.putExtra("DETAIL", owner.item);
            intent.putExtra("DESC", DialogActions.getAuctionTask(owner).message);
            intent.putExtra("buyPrice", owner.item.price);
            owner.startActivityForResult(intent, 5000);
        }
    }
}
