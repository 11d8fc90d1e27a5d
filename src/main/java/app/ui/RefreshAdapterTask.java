/*
 * Empties the list behind the owner's adapter and notifies it, so the view redraws with no rows.
 */
package app.ui;

final class RefreshAdapterTask
  implements Runnable
{
  private BackPressActivity owner;

  RefreshAdapterTask(BackPressActivity paramMissionCommentActivity)
  {
    this.owner = paramMissionCommentActivity;
  }

  public final void run()
  {
    this.owner.adapter.items.items.clear();
    this.owner.adapter.notifyDataSetChanged();
  }
}
