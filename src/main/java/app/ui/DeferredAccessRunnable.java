/*
 * Runnable that, when run, passes the held AppProvider and the argument 0 to the static
 * AppProvider.access$5800.
 */
package app.ui;

final class DeferredAccessRunnable
    implements Runnable
{

    DeferredAccessRunnable(AppProvider input)
    {
        owner = input;
    }

    public final void run()
    {
        AppProvider.access$5800(owner, 0);
    }

    private AppProvider owner;
}
