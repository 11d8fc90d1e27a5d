package app.ui;

import android.content.Intent;
import android.view.View;

final class StartActivityListener
  implements View.OnClickListener
{
  private SettingActivity owner;
  
  StartActivityListener(SettingActivity activity)
  {
    this.owner = activity;
  }
  
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(this.owner, ValueData.class);
    this.owner.startActivity(intent);
  }
}
