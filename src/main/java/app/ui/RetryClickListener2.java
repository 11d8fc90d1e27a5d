/*
 * A click listener that passes every click to CommentsListFragment.openWriteActivity for the
 * fragment given at construction.
 */
package app.ui;

import android.view.View;

final class RetryClickListener2
  implements View.OnClickListener
{
  private CommentsListFragment owner;

  RetryClickListener2(CommentsListFragment paramCommentsListFragment)
  {
    this.owner = paramCommentsListFragment;
  }

  public final void onClick(View paramView)
  {
    CommentsListFragment.openWriteActivity(this.owner);
  }
}
