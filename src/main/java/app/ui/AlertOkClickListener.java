/*
 * When the first dialog is confirmed, opens a second alert with a fixed title and message on the
 * fragment's activity. Its Ok button uses DismissClickListener6.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertOkClickListener implements DialogInterface.OnClickListener {
	private PointExchangeFragment fragment;

	AlertOkClickListener(final PointExchangeFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// getActivity() returns null if the fragment is no longer attached.
		final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
				fragment.getActivity());
		alertDialog2.setTitle("请求已提交服务器");
		alertDialog2
				.setMessage("法定公休日除外最多需要48小时,换钱状态在（换钱明细）里可确认 ");
		alertDialog2.setPositiveButton("Ok", new DismissClickListener6(this));
		alertDialog2.show();
	}
}
