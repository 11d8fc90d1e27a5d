package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ralrenix.mrp.app.service.BaiduPushService;

/**
 * Starts BaiduPushService, which registers with the push service until it is bound.
 */
public final class PushServiceStartTask extends AsyncTask<Object, Object, Object> {
	private Context context;

	public PushServiceStartTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return context.startService(new Intent(context, BaiduPushService.class));
	}
}
