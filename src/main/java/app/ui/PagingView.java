package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedList;

/**
 * A wheel of the adapter's images, one item high, turned from code by flinger.fling(distance, ms)
 * (one item is getItemHeight() pixels). Its ScrollCallback is an AccountManager on this view:
 * each step goes to trackMotionScroll, which moves scrollOffset and passes to the next or previous
 * item at each item height (cyclic or not); when a turn ends, each of scrollListeners hears it.
 */
public class PagingView extends View {
    final LinkedList<ClickListener3> scrollListeners = new LinkedList<>();
    final PagingScroller flinger;
    boolean scrolling = false;
    int scrollOffset = 0;
    private ImageItemAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private ImageView[] views = new ImageView[0];

    public PagingView(Context context) {
        this(context, null);
    }

    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flinger = new PagingScroller(context, new AccountManager(this));
    }

    public void setViewAdapter(ImageItemAdapter adapter) {
        this.adapter = adapter;
        setDataChanged(true);
    }

    /** The adapter's data changed; with clearViews its item views are made again. */
    void setDataChanged(boolean clearViews) {
        if (clearViews || views.length != adapter.getItemsCount()) {
            views = new ImageView[adapter.getItemsCount()];
        }
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = index(item);
        scrollOffset = 0;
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

    /** Moves the wheel by pixels: a positive offset brings the items before the current one. */
    static void trackMotionScroll(PagingView view, int dy) {
        view.scrollOffset += dy;
        int items = view.scrollOffset / view.getItemHeight();
        view.currentItem = view.index(view.currentItem - items);
        view.scrollOffset -= items * view.getItemHeight();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || views.length == 0) {
            return;
        }
        int height = getItemHeight();
        for (int k = -1; k <= 1; k++) {
            int item = index(currentItem + k);
            if (!cyclic && item != currentItem + k) continue;
            views[item] = adapter.getImageView(item, views[item]);
            views[item].measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            views[item].layout(0, 0, getWidth(), height);
            canvas.save();
            canvas.translate(0, k * height + scrollOffset);
            views[item].draw(canvas);
            canvas.restore();
        }
    }
}
