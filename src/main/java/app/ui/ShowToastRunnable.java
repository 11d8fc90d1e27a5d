package app.ui;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable
{
		private RechargeFragment fragment;
		
        ShowToastRunnable(final RechargeFragment fragment) {
            this.fragment = fragment;
        }
        
        /**
         * Shows the pay task's error message as a short toast (duration 0), then resets the fragment's
         * payment state.
         */
        @Override
        public final void run() {
            Toast.makeText(fragment.getActivity(), fragment.payTask.errorMessage, 0)
                    .show();
            RechargeFragment.resetPayment(this.fragment);
        }
}
