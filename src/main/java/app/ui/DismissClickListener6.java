/*
 * Button listener that closes the dialog it belongs to, whichever button was pressed, and does
 * nothing more.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener6 implements DialogInterface.OnClickListener {
    private AlertOkClickListener owner;

    DismissClickListener6(AlertOkClickListener alertOkClickListener) {
        owner = alertOkClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
