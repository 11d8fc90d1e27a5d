/*
 * Sets MemberReviseActivity.resultChanged, so a later back press returns RESULT_OK (-1) to the
 * caller.
 */
package app.ui;

final class MarkChangedRunnable
    implements Runnable
{

    private MemberReviseActivity activity;

    @Override
    public final void run()
    {
        activity.resultChanged = true;
    }

    MarkChangedRunnable(MemberReviseActivity activity1)
    {
        activity = activity1;
    }
}
