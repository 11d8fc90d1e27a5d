/*
 * Watches incoming SMS broadcasts, decodes each PDU into an SmsMessage and shows its body in a
 * toast. When a body contains "PointMe", the text inside the first square brackets after it is
 * written into ConfirmCodeActivity.codeInput.
 */
package com.ralrenix.mrp.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import app.ui.ConfirmCodeActivity;
import app.ui.DateFormatter;

public class SMSReceiver extends BroadcastReceiver {
	
	// SMS Arrived!
	@Override
	@SuppressWarnings("deprecation")
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {

			Bundle bundle = intent.getExtras();
				
			if (bundle == null) {
				return;
			}
			
			// "pdus" holds one raw byte array per message part.
			Object[] pdus = (Object[]) bundle.get("pdus");
			
			if (pdus == null) {
				return;
			}
			
			SmsMessage[] smsMessage = new SmsMessage[pdus.length];
				
			for (int i = 0; i < pdus.length; i++) {
				
				try {
					smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					Toast.makeText(context,smsMessage[i].getMessageBody(), Toast.LENGTH_LONG).show();
				
					String body = smsMessage[i].getMessageBody();
			
					if (DateFormatter.trimToNull(body) != null) {
				
						if (body.contains("PointMe")) {
							// For "Code PointMe [4821] sent", code becomes "PointMe [4821] sent"
							// and "4821" is set; missing brackets or a null codeInput throw, and
							// the catch moves on to the next PDU.
							String code = body.substring(body.indexOf("PointMe"));
							ConfirmCodeActivity.codeInput.setText(code.substring(code.indexOf("[") + 1, code.indexOf("]")));
						}
				
					}
				
				} catch (Exception e) {
				}
			
			}

		}
	
	}
	
}
