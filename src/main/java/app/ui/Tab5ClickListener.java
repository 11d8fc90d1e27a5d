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
    // Toggles hobby 5 (0-based, in layout order) on the owning fragment.
    AccountFragment.toggleHobby(this.owner, 5);
  }
}
