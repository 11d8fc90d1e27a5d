package app.ui;

import android.view.View;

final class Tab4ClickListener
  implements View.OnClickListener
{
  private AccountFragment owner;

  Tab4ClickListener(AccountFragment paramAccountFragment)
  {
    this.owner = paramAccountFragment;
  }

  /**
   * Selects tab 4 on the owning fragment.
   */
  public final void onClick(View paramView)
  {
    AccountFragment.selectTab(this.owner, 4);
  }
}
