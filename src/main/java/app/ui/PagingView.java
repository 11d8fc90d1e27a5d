package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedList;

/**
 * A wheel of the adapter's images, one item high, turned from code: scroller.scroll(distance, ms)
 * moves it by distance pixels (one item is getItemHeight() pixels; negative turns back), slowing
 * towards the end, and leaves it on an item. scrollingOffset is how far the shown item has moved
 * from its place. Each listener hears when a turn ends.
 */
public class PagingView extends View {
    final LinkedList<DrawerHelper.SlotClickListener> listeners = new LinkedList<>();
    final Scroller scroller = new Scroller();
    int scrollingOffset = 0;
    private ImageItemAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private ImageView[] views = new ImageView[0];

    public PagingView(Context context) {
        super(context);
    }

    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ImageItemAdapter adapter) {
        this.adapter = adapter;
        this.views = new ImageView[adapter.getItemsCount()];
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = index(item);
        scrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getItemHeight() {
        return Math.max(getHeight(), 1);
    }

    private int index(int item) {
        int count = views.length;
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((item % count) + count) % count : Math.max(0, Math.min(item, count - 1));
    }

    /** Moves the wheel by pixels, passing to the next or previous item at each item height. */
    private void moveBy(int pixels) {
        scrollingOffset += pixels;
        int height = getItemHeight();
        while (scrollingOffset >= height) {
            scrollingOffset -= height;
            currentItem = index(currentItem + 1);
        }
        while (scrollingOffset <= -height) {
            scrollingOffset += height;
            currentItem = index(currentItem - 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || views.length == 0) {
            return;
        }
        int height = getItemHeight();
        for (int k = -1; k <= 1; k++) {
            int item = index(currentItem + k);
            views[item] = adapter.getImageView(item, views[item]);
            ImageView view = views[item];
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), height);
            canvas.save();
            canvas.translate(0, k * height - scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
    }

    /** Turns the wheel over time on the main thread, one step per frame. */
    final class Scroller implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int distance;
        private int moved;
        private long start;
        private int time;
        private boolean running;

        void scroll(int distance, int time) {
            this.distance = distance;
            this.moved = 0;
            this.time = Math.max(time, 1);
            this.start = SystemClock.uptimeMillis();
            this.running = true;
            handler.removeCallbacks(this);
            handler.post(this);
        }

        boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            float done = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) time);
            int target = Math.round(distance * (1f - (1f - done) * (1f - done)));
            moveBy(target - moved);
            moved = target;
            if (done < 1f) {
                handler.postDelayed(this, 16);
                return;
            }
            running = false;
            for (DrawerHelper.SlotClickListener listener : new LinkedList<>(listeners)) {
                listener.onScrollingFinished(PagingView.this);
            }
        }
    }
}
