package app.ui;

import android.content.Intent;
import android.os.AsyncTask;

import com.ralrenix.mrp.app.service.BaiduPushService;
import com.ralrenix.mrp.app.start.StartActivity;

/**
 * Starts BaiduPushService, which registers with the push service until it is bound, and then the
 * start's own loading (StartActivity.launchStartupLoader).
 */
public final class PushServiceStartTask extends AsyncTask<Object, Object, Object> {
	private StartActivity activity;

	public PushServiceStartTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return activity.startService(new Intent(activity, BaiduPushService.class));
	}

	@Override
	protected final void onPostExecute(Object result) {
		StartActivity.launchStartupLoader(activity);
	}
}
