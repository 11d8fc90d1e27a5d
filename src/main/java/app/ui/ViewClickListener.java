/*
 * On each click, shares the app through AccountManager.shareApp, passing the current AppProvider
 * instance.
 */
package app.ui;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
	private AppProvider owner ;
	ViewClickListener(AppProvider result) {
		owner = result ;
	}
	@Override
	public final void onClick(View v) {
		AccountManager.shareApp(AppProvider.getInstance()) ;
		
	}
}
