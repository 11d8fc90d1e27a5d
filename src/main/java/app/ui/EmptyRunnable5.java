/*
 * Runnable whose run does nothing, built with a ReviseConfirmClickListener reference that it keeps
 * in a field.
 */
package app.ui;

final class EmptyRunnable5
        implements
        java.lang.Runnable {

    @Override
    public final void run() {

    }

    private ReviseConfirmClickListener owner;

    EmptyRunnable5(ReviseConfirmClickListener reviseconfirmclicklistener) {
        owner = reviseconfirmclicklistener;
    }
}
