package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogRunnable
  implements Runnable
{
  final MyPageActivity owner;
  
  DialogRunnable(MyPageActivity activity)
  {
    this.owner = activity;
  }
  
  public final void run()
  {
    MultiDialog dialog = new MultiDialog(MyPageActivity.getInstance(), ButtonType.Button_ONE);
    
    dialog.setTitle(this.owner.getString(R.string.dialog_header));
    dialog.setMessage(this.owner.logoutTask.message);
    dialog.setOneButton(this.owner.getString(R.string.dialog_button_ok), new DismissFinishListener(this, dialog));
    
    dialog.show();
  }
}
