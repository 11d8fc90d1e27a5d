/*
 * Click listener built with a CodeInputDialogRunnable and a MultiDialog; a click only dismisses
 * the dialog, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissClickListener3
    implements android.view.View.OnClickListener
{

    DialogDismissClickListener3(CodeInputDialogRunnable codeinputdialogrunnable, MultiDialog multidialog)
    {
        super();
        owner = codeinputdialogrunnable;
        dialog = multidialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
    private final MultiDialog dialog;
    private CodeInputDialogRunnable owner;
}
