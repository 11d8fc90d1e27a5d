package app.ui;

/**
 * Sets the ready flag of the ProfileOwner's owner back to true.
 */
final class EnableFlagRunnable
    implements Runnable
{

    private ProfileOwner owner;

    @Override
    public final void run()
    {
        owner.owner.ready = true;
    }

    EnableFlagRunnable(ProfileOwner runnable)
    {
        owner = runnable;
    }
}
