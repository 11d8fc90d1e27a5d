package app.ui;

final class RefreshRunnable2
  implements Runnable
{
  private MyPageActivity owner;
  
  RefreshRunnable2(MyPageActivity activity)
  {
    this.owner = activity;
  }
  
  public final void run()
  {
    this.owner.initViews();
    this.owner.updateUserInfo();
  }
}
