package app.ui;

public final class SendEmptyMessageRunnable
  implements Runnable
{
  private ActivityHost owner;

  public SendEmptyMessageRunnable(ActivityHost paramActivityHost)
  {
    this.owner = paramActivityHost;
  }

  public final void run()
  {
    // Message what=0 goes to the owner's handler, which decides what it means.
    this.owner.handler.sendEmptyMessage(0);
  }
}
