/*
 * A Runnable whose run does nothing. It keeps the given HostActivity but never reads it.
 */
package app.ui;

final class NoOpRunnable3
  implements Runnable
{
  private HostActivity owner;

  NoOpRunnable3(HostActivity paramHostActivity)
  {
    this.owner = paramHostActivity;
  }

  public final void run()
  {
  }
}
