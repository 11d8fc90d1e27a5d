/*
 * Click listener built with a MissionVoteActivity and a MultiDialog; a click only dismisses that
 * dialog, so the activity stays open, unlike DismissFinishClickListener, which also finishes it.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogCancelClickListener
    implements android.view.View.OnClickListener
{

    DialogCancelClickListener(MissionVoteActivity exampleproblemactivity, MultiDialog multidialog)
      {
          super();
          owner = exampleproblemactivity;
          dialog = multidialog;
      }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
    private final MultiDialog dialog;
    private MissionVoteActivity owner;
}
