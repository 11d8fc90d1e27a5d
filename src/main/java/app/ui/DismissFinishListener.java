package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissFinishListener
  implements View.OnClickListener
{
  private DialogRunnable owner;
  private final MultiDialog dialog;
  
  DismissFinishListener(DialogRunnable dialogRunnable, MultiDialog dialog)
  {
    this.owner = dialogRunnable;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    this.owner.owner.finish();
  }
}
