/*
 * Runnable with an empty run, so posting it has no effect beyond keeping a
 * BubblelandSwapDetailActivity reference.
 */
package app.ui;

final class IdleRunnable3
    implements Runnable
{

    IdleRunnable3(BubblelandSwapDetailActivity input)
    {
        task = input;
    }

    public final void run()
    {
    }

    private BubblelandSwapDetailActivity task;
}
