package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns a PagingView over time: fling(distance, ms) moves it by distance pixels through its
 * FlingScroller, one step per frame on the main thread, telling the ScrollCallback each step; at
 * the end the wheel is asked to settle (onScrollFling, which may fling again by what is left)
 * and then told that the turn is over.
 */
final class PagingScroller implements Runnable {
    final FlingScroller scroller;
    private final ScrollCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int last;
    private boolean settling;

    PagingScroller(Context context, ScrollCallback callback) {
        this.scroller = new FlingScroller(context, null);
        this.callback = callback;
    }

    void fling(int distance, int time) {
        scroller.forceFinished(true);
        handler.removeCallbacks(this);
        last = 0;
        if (!settling) {
            callback.onScrollStart();
        }
        scroller.startScroll(0, distance, time);
        handler.post(this);
    }

    @Override
    public void run() {
        scroller.update();
        // The wheel's offset moves against the scroll: a step of +n turns the wheel on by n pixels.
        int step = last - scroller.currX;
        last = scroller.currX;
        if (step != 0) {
            callback.onScrollBy(step);
        }
        if (!scroller.finished) {
            handler.postDelayed(this, 16);
        } else if (!settling) {
            settling = true;
            callback.onScrollFling();
            if (scroller.finished) {
                settling = false;
                callback.onScrollEnd();
            }
        } else {
            settling = false;
            callback.onScrollEnd();
        }
    }
}
