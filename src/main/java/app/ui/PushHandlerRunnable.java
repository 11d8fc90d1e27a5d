/*
 * Sends the empty message 0 to the handler of a PushMessageReceiver.
 */
package app.ui;

import com.ralrenix.mrp.app.receiver.PushMessageReceiver;

public final class PushHandlerRunnable implements Runnable {

	private PushMessageReceiver receiver;

	public PushHandlerRunnable(final PushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		// The receiver's handler, not this runnable, decides what message 0 does.
		PushMessageReceiver.getHandler(receiver)
				.sendEmptyMessage(0);
	}

}
