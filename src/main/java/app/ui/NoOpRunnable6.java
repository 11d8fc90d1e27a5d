/*
 * Runnable with an empty run that only keeps a SelectionUpdater reference.
 */
package app.ui;

final class NoOpRunnable6 implements Runnable
{
    private SelectionUpdater task;

    NoOpRunnable6(SelectionUpdater input)
    {
        task = input;
    }

    public final void run()
    {
    }
}
