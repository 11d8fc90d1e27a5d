/*
 * Closes the host activity with RESULT_OK, returning its own launch Intent with MOVE set to 300 so
 * the caller's onActivityResult receives that value.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class MoveResultClickListener2
  implements View.OnClickListener
{
  private HostActivity activity;

  MoveResultClickListener2(HostActivity paramHostActivity)
  {
    this.activity = paramHostActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = this.activity.getIntent();
    localIntent.putExtra("MOVE", 300);
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
