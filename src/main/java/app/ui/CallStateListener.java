/*
 * Reacts to phone call state changes for a ScreenReceiver. When the phone goes idle it shows the
 * lock screen again. When a call is answered, or the state is any other value, it clears the
 * shared ScreenReceiver.screenLocked flag; on answer it also stops the receiver's phone listener.
 */
package app.ui;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ralrenix.mrp.app.receiver.ScreenReceiver;

public final class CallStateListener extends PhoneStateListener {

	private ScreenReceiver receiver;
	private final Context context;

	public CallStateListener(final ScreenReceiver screenReceiver,
			final Context context) {

		super();
		this.receiver = screenReceiver;
		this.context = context;

	}

	@Override
	public final void onCallStateChanged(final int stateOfCall,
			final String number) {

		switch (stateOfCall) {
		// Ringing changes nothing, so the current lock state stays as it is until the call is
		// answered or ends.
		case TelephonyManager.CALL_STATE_RINGING:
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			ScreenReceiver.showLockScreen(receiver, context);
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			try {
				// LISTEN_NONE unregisters the receiver's listener, so no further call states reach
				// it. Any failure is ignored so that screenLocked is still cleared.
				ScreenReceiver.getTelephonyManager(receiver).listen(
						ScreenReceiver.getPhoneStateListener(receiver),
						PhoneStateListener.LISTEN_NONE);
			} catch (Exception e) {

			}
			ScreenReceiver.screenLocked = false;
			break;
		default:
			ScreenReceiver.screenLocked = false;
			break;

		}

	}

}
