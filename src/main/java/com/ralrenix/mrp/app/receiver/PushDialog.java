/*
 * Activity that shows a single-button dialog built from the title and msg extras of its launching
 * intent, keeping the screen on while it is visible.
 */
package com.ralrenix.mrp.app.receiver;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import app.ui.ExitDialogClickListener;

public class PushDialog extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before any content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MultiDialog temp = new MultiDialog(this,ButtonType.Button_ONE);
		// The launching intent must carry extras, or getExtras returns null here.
		temp.setTitle(this.getIntent().getExtras().getString("title"));
		temp.setMessage(this.getIntent().getExtras().getString("msg"));
		temp.setOneButton(new ExitDialogClickListener(this,temp));
		temp.show();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
}
