package app.ui;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable
{
		private PayFragment fragment;
		
        ShowToastRunnable(final PayFragment fragment) {
            this.fragment = fragment;
        }
        
        /**
         * Shows the pay task's result as a short toast (duration 0), then resets the fragment's
         * payment state.
         */
        @Override
        public final void run() {
            Toast.makeText(fragment.getActivity(), fragment.payTask.result, 0)
                    .show();
            PayFragment.resetPayment(this.fragment);
        }
}
