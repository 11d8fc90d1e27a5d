/*
 * Click listener that closes its dialog, then reports success by finishing the activity held by
 * the given RegisterSuccessRunnable.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogOkListener implements View.OnClickListener {
		private final MultiDialog dialog;
		private RegisterSuccessRunnable host;
		
        DialogOkListener(final RegisterSuccessRunnable host, final MultiDialog dialog) {
            this.host = host;
            this.dialog = dialog;
        }
        
        @Override
        public final void onClick(final View view) {
            this.dialog.dismiss();
            // The result must be set before finish for the caller's onActivityResult to receive
            // RESULT_OK.
            this.host.activity.setResult(Activity.RESULT_OK);
            this.host.activity.finish();
        }
}
