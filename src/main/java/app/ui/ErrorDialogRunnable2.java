package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable2
  implements Runnable
{
  private LaunchTaskListener owner;
  
  ErrorDialogRunnable2(LaunchTaskListener listener)
  {
    this.owner = listener;
  }
  
  public final void run()
  {
    MultiDialog dialog = new MultiDialog(LotteryDetailActivity.getInstance(), ButtonType.Button_ONE);
    
    dialog.setTitle(this.owner.detail.owner.getString(R.string.dialog_header));
    dialog.setMessage(this.owner.task.resultMessage);
    dialog.setOneButton(this.owner.detail.owner.getString(R.string.dialog_button_ok), new DialogTaskListener(this, dialog));
    
    dialog.show();
  }
}
