package app.ui;

/**
 * Sets the enabled flag of the ComposeSubmitRunnable's owner back to true.
 */
final class EnableFlagRunnable
    implements Runnable
{

    private ComposeSubmitRunnable owner;

    @Override
    public final void run()
    {
        owner.owner.enabled = true;
    }

    EnableFlagRunnable(ComposeSubmitRunnable runnable)
    {
        owner = runnable;
    }
}
