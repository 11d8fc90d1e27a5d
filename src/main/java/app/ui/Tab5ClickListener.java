package app.ui;

import android.view.View;

final class Tab5ClickListener
  implements View.OnClickListener
{
  private AccountFragment owner;

  Tab5ClickListener(AccountFragment paramAccountFragment)
  {
    this.owner = paramAccountFragment;
  }

  public final void onClick(View paramView)
  {
    // Selects tab 5 on the owning fragment.
    AccountFragment.selectTab(this.owner, 5);
  }
}
