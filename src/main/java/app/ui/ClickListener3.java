package app.ui;

/**
 * Hears a PagingView stop turning.
 */
interface ClickListener3 {
    void onScroll(PagingView view);
}
