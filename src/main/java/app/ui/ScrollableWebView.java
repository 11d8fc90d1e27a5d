/*
 * WebView that can tell whether its content can scroll further up or down.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class ScrollableWebView extends WebView {
    public ScrollableWebView(Context context) {
        super(context);
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * range is how far the content can scroll, the total height minus the visible height, and 0
     * means everything fits. A negative direction asks about scrolling up, true while offset > 0.
     * Any other direction asks about scrolling down, true while offset is below range - 1, so with
     * range 500 an offset of 499 already counts as the bottom.
     */
    public final boolean canScrollContentVertically(int direction) {
        int offset = computeVerticalScrollOffset();
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            if (offset > 0) {
                return true;
            }
            return false;
        } else if (offset < range - 1) {
            return true;
        } else {
            return false;
        }
    }
}
