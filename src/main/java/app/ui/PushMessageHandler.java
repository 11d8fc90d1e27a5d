/*
 * Handler that, for any message, opens the PushDialog activity. It passes the title and
 * description of the receiver's current push message as the "title" and "msg" extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrenix.mrp.app.receiver.PushDialog;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;

public final class PushMessageHandler extends Handler {
	private PushMessageReceiver receiver;

	public PushMessageHandler(PushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		// Start main push dialog activity
		Intent pushIntent = new Intent(PushMessageReceiver.getContext(receiver),
				PushDialog.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
		// is not an activity, such as one obtained from a receiver.
		pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		pushIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		Bundle extras = new Bundle();
		extras.putString("title", PushMessageReceiver.getMessage(receiver).title);
		extras.putString("msg", PushMessageReceiver.getMessage(receiver).description);
		pushIntent.putExtras(extras);

		PushMessageReceiver.getContext(receiver).startActivity(pushIntent);
	}
}
