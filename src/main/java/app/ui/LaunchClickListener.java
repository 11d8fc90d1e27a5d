package app.ui;

import android.content.Intent;
import android.view.View;

final class LaunchClickListener
  implements View.OnClickListener
{
  private SettingActivity owner;
  
  LaunchClickListener(SettingActivity activity)
  {
    this.owner = activity;
  }
  
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(this.owner, NoticeListActivity.class);
    this.owner.startActivity(intent);
  }
}
