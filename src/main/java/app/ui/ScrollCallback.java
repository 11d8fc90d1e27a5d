package app.ui;

/**
 * What a PagingView's scroller tells the wheel while it turns: the start, each step in pixels, the
 * end of a turn (when the wheel may still have to settle on an item) and the very end.
 */
interface ScrollCallback {
    void onScrollStart();

    void onScrollBy(int dx);

    void onScrollEnd();

    void onScrollFling();
}
