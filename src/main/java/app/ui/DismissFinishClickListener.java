/*
 * Closes the MultiDialog and then finishes the MissionVoteActivity it was built with, so one click
 * removes both the dialog and the activity's screen.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissFinishClickListener
    implements android.view.View.OnClickListener
{

    DismissFinishClickListener(MissionVoteActivity exampleproblemactivity, MultiDialog multidialog)
      {
          super();
          owner = exampleproblemactivity;
          dialog = multidialog;
      }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        owner.finish();
    }
    private final MultiDialog dialog;
    private MissionVoteActivity owner;
}
