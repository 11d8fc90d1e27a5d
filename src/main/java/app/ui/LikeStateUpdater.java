/*
 * Runnable that marks an item as liked: it swaps the like icon, sets liked to "Y", bumps likeCount
 * through DateFormatter.incrementNumber and refreshes the holder's adapter.
 */
package app.ui;

import com.ralrenix.mrp.R;

final class LikeStateUpdater implements Runnable {

    private PayClickListener holder;
    private final MenuItem item;

    LikeStateUpdater(PayClickListener paramaa, MenuItem paramBo) {
        this.holder = paramaa;
        item = paramBo;
    }

    @Override
    public final void run() {

        // 修改状态
        try { holder.adapter.likeImage.setImageResource(R.drawable.vertical_list_like_off_ico); } catch (OutOfMemoryError oom) {}

        try {
            // 同步实体类和界面
            item.liked = "Y";
            // If incrementNumber throws, the exception is swallowed; liked is already "Y" by then,
            // so only the count stays unchanged.
            item.likeCount = DateFormatter.incrementNumber(item.likeCount);
        } catch (Exception e) {
        }

        // Runs even after a failed icon or count step, so the list always redraws from the item's
        // current state.
        holder.adapter.notifyDataSetChanged();
    }
}
