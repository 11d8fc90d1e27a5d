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
   * Toggles hobby 4 (0-based, in layout order) on the owning fragment.
   */
  public final void onClick(View paramView)
  {
    AccountFragment.toggleHobby(this.owner, 4);
  }
}
