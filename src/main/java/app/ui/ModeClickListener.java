package app.ui;

import android.view.View;

final class ModeClickListener
  implements View.OnClickListener
{
  private AccountFragment owner;

  ModeClickListener(AccountFragment paramAccountFragment)
  {
    this.owner = paramAccountFragment;
  }

  public final void onClick(View paramView)
  {
    // 7 is passed through as is; its meaning lives in AccountFragment.
    AccountFragment.access$4000(this.owner, 7);
  }
}
