/*
 * Click handler that closes the given MultiDialog; it also stores a SwapClickListener, which the
 * click does not touch.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissListener implements View.OnClickListener
{
	private SwapClickListener listener;
	private final MultiDialog dialog;
	
	DismissListener(SwapClickListener listener, MultiDialog dialog)
	{
		this.listener = listener;
		this.dialog = dialog;
	}
	
	public final void onClick(View v) 
	{
		dialog.dismiss();
	}
}
