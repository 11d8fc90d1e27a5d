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
    // Toggles hobby 7 (0-based, in layout order) on the owning fragment.
    AccountFragment.toggleHobby(this.owner, 7);
  }
}
