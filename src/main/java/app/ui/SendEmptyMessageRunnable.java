/*
 * Sends an empty message, what 0, to the owner's handler, which handles it on that handler's own
 * thread.
 */
package app.ui;

public final class SendEmptyMessageRunnable
  implements Runnable
{
  private LockListener2 owner;

  public SendEmptyMessageRunnable(LockListener2 paramActivityHost)
  {
    this.owner = paramActivityHost;
  }

  public final void run()
  {
    this.owner.handler.sendEmptyMessage(0);
  }
}
