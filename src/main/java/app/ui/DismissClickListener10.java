/*
 * Button handler that closes the MultiDialog it was built with.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissClickListener10
  implements View.OnClickListener
{
  private MemberReviseActivity owner;
  private final MultiDialog dialog;

  DismissClickListener10(MemberReviseActivity paramMemberReviseActivity, MultiDialog paramMultiDialog)
  {
    this.owner = paramMemberReviseActivity;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
