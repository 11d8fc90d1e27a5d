package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The main screen's sliding drawer: a menu view lying behind the content view on one edge, shown
 * when the content slides aside by the menu's width. Its states are reported as 0 (closed), 4
 * (opening) and 8 (open).
 */
public class ClipView extends FrameLayout {

    public enum DrawerBehavior {
        BEHIND
    }

    public interface DrawerStateListener {
        void onDrawerStateChange(int oldState, int newState);

        void onDrawerSlide(float openRatio, int offsetPixels);
    }

    /** The drawer's saved state (ParcelCreator5 rebuilds it from a parcel). */
    static class ViewState extends View.BaseSavedState {
        public static final Parcelable.Creator<ViewState> CREATOR = new ParcelCreator5();

        ViewState(Parcel parcel) {
            super(parcel);
        }
    }

    View childView;
    final Rect childRect = new Rect();
    final Rect clipRect = new Rect();
    private final FrameLayout menuContainer;
    private final FrameLayout contentContainer;
    private final int menuSize;
    private final boolean rightEdge;
    private int state = 0;
    private DrawerStateListener listener;

    private ClipView(Activity activity, Edge edge) {
        super(activity);
        menuSize = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        rightEdge = edge == Edge.RIGHT;
        menuContainer = new FrameLayout(activity);
        menuContainer.setVisibility(View.INVISIBLE);
        addView(menuContainer, new LayoutParams(menuSize, LayoutParams.MATCH_PARENT, rightEdge ? Gravity.RIGHT : Gravity.LEFT));
        contentContainer = new FrameLayout(activity);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts a new drawer in place of the activity's content view.
     */
    public static ClipView create(Activity activity, DrawerBehavior behavior, Edge edge) {
        ClipView view = new ClipView(activity, edge);
        activity.setContentView(view);
        return view;
    }

    public void setContentView(int layoutId) {
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
    }

    public void setMenuView(int layoutId) {
        menuContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menuContainer, true);
    }

    public void setOnDrawerStateChangeListener(DrawerStateListener listener) {
        this.listener = listener;
    }

    public boolean isMenuOpen() {
        return state == 8;
    }

    public void closeMenu() {
        setMenuOpen(false);
    }

    /**
     * Slides the content aside (open) or back. Nothing is reported when the drawer is already in
     * the asked position.
     */
    public void setMenuOpen(boolean open) {
        if (open == isMenuOpen()) {
            return;
        }
        if (open) {
            setState(4);
        }
        int offset = open ? menuSize : 0;
        LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
        params.leftMargin = rightEdge ? -offset : offset;
        params.rightMargin = rightEdge ? offset : -offset;
        contentContainer.setLayoutParams(params);
        menuContainer.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        if (listener != null) {
            listener.onDrawerSlide(open ? 1f : 0f, offset);
        }
        setState(open ? 8 : 0);
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (listener != null) {
            listener.onDrawerStateChange(oldState, newState);
        }
    }
}
