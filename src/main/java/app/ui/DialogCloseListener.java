/*
 * Click listener that dismisses its MultiDialog and then finishes the given TypingMissionActivity,
 * so closing the dialog also leaves that screen.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogCloseListener implements View.OnClickListener {
		private final MultiDialog dialog;
		private TypingMissionActivity activity;
        
        DialogCloseListener(final TypingMissionActivity activity, 
        		final MultiDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        
        @Override
        public final void onClick(final View view) {
            // The dialog is closed before the activity finishes, so it is not left attached to a
            // window that is going away.
            this.dialog.dismiss();
            activity.finish();
        }
}
