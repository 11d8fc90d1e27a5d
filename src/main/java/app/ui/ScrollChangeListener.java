/*
 * Listens for view-tree scroll changes for a ClipView. It finds the tracked child's drawing
 * rectangle in ClipView coordinates and redraws only when that rectangle no longer matches
 * clipRect. It does nothing when there is no child or when the child has been moved outside this
 * view.
 */
package app.ui;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    private ClipView view;

    ScrollChangeListener(ClipView view) {
        this.view = view;
    }

    @Override
    public void onScrollChanged() {
        if (view.childView == null) {
            return;
        }

        ClipView clipView = view;
        ViewParent parent;
        boolean valid = false;

        // only react while the child is still a descendant of this view
        for (parent = view.childView.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == clipView) {
                valid = true;
                break;
            }
        }

        if (!valid) {
            return;
        }

        // childRect is reused: it is overwritten with the drawing rect and then shifted into this
        // view's coordinates.
        view.childView.getDrawingRect(view.childRect);
        view.offsetDescendantRectToMyCoords(view.childView, view.childRect);

        // For example, with clipRect (0,100,200,300) and a child moved up by 20 to (0,80,200,280),
        // the tops differ and the view redraws.
        if (view.childRect.left != view.clipRect.left
                || view.childRect.top != view.clipRect.top
                || view.childRect.right != view.clipRect.right
                || view.childRect.bottom != view.clipRect.bottom) {
            view.invalidate();
        }
    }
}
