package app.ui;

final class RefreshAdapterTask
  implements Runnable
{
  private MissionCommentActivity owner;

  RefreshAdapterTask(MissionCommentActivity paramMissionCommentActivity)
  {
    this.owner = paramMissionCommentActivity;
  }

  /**
   * Empties the list and redraws. This must run on the UI thread.
   */
  public final void run()
  {
    this.owner.adapter.taskList.reset(null);
    this.owner.adapter.notifyDataSetChanged();
  }
}
