/*
 * Wraps an ActionHost as a Runnable whose run just calls the host's execute method.
 */
package app.ui;

final class ActionRunnable implements Runnable
{
    private ActionHost target;

    ActionRunnable(ActionHost target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        this.target.execute();
    }
}
