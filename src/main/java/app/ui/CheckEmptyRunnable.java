package app.ui;

public final class CheckEmptyRunnable
  implements Runnable
{
  private AccountFragment owner;
  
  CheckEmptyRunnable(AccountFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void run()
  {
    // With a photo picked it is uploaded first; the member info follows either way.
    if (this.owner.accountData.imagePath != null)
    {
      AccountFragment.startProfileTask(this.owner);
    }
    else
    {
      new StartSignUpRunnable(this.owner).run();
    }
  }
}
