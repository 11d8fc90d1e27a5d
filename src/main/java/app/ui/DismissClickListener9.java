/*
 * Dialog button listener that closes the dialog it fires on, whatever button index arrives in
 * which.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener9 implements DialogInterface.OnClickListener {
		private RechargeFragment fragment;
        
        DismissClickListener9(final RechargeFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public final void onClick(final DialogInterface dialog, 
        						  final int which) {
            dialog.dismiss();
        }
}
