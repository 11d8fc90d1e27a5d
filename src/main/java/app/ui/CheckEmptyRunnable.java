package app.ui;

public final class CheckEmptyRunnable
  implements Runnable
{
  private AdditionalInfoFragment owner;
  
  CheckEmptyRunnable(AdditionalInfoFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void run()
  {
    if ((this.owner.accountData.accounts == null) && (!this.owner.accountData.pendingItems.isEmpty()))
    {
      AdditionalInfoFragment.showExistingAccounts(this.owner);
    }
    else
    {
      AdditionalInfoFragment.showNewAccountForm(this.owner);
    }
  }
}
