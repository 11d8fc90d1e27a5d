/*
 * Runs when a review submission fails and shows a single-button MultiDialog on the BaseContext
 * instance. The message is the review task's errorMessage unless that text is null, empty or equal
 * to the generic ErrorMessages text; in those cases a specific review input failure string is
 * shown. The OK button gets a DialogRetryListener built from this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OnFailure implements Runnable {
		private WriteSubmitClickListener owner;

        OnFailure(final WriteSubmitClickListener owner) {
            this.owner = owner;
        }
        
        @Override
        public final void run() {
            final MultiDialog dialog = new MultiDialog(
                    BaseContext.getInstance(), ButtonType.Button_ONE);
            dialog.setTitle(this.owner.activity.getString(R.string.dialog_header));
            final String message = this.owner.reviewTask.errorMessage;

            // Examples: null or "" falls back to the review failure string; text equal to the
            // generic message also falls back; any other server text is shown as is. The null
            // check runs first, so equals is never called on null.
            dialog.setMessage((message == null || message.isEmpty())
                    || message.equals(ErrorMessages.ErrorMessage
                            .getMessage(BaseContext.getInstance()))
                    ? this.owner.activity.getString(
                            R.string.dianbox_message_error_intputfailure_reviews)
                    : message);

            dialog.setOneButton(
                    this.owner.activity.getString(R.string.dialog_button_ok),
                    new DialogRetryListener(this, dialog));

            dialog.show();
        }
}
