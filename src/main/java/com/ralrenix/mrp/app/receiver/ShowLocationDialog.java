/*
 * Shows, as its only content, a two-button MultiDialog asking about location use. The first button
 * gets a LocationSettingsClickListener and the second a LocationStopClickListener, each given this
 * activity and the dialog.
 */
package com.ralrenix.mrp.app.receiver;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import app.ui.LocationSettingsClickListener;
import app.ui.LocationStopClickListener;

public class ShowLocationDialog extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before any content is added, so this call precedes
		// building the dialog.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		MultiDialog multiDialog = new MultiDialog(this, ButtonType.Button_Two);
		
		multiDialog.setTitle(getString(R.string.location_title)); 
		multiDialog.setMessage(getString(R.string.use_location_notice)); 
		multiDialog.setOneButton(new LocationSettingsClickListener(ShowLocationDialog.this, multiDialog));
		multiDialog.setTwoButton(new LocationStopClickListener(ShowLocationDialog.this, multiDialog));

		multiDialog.show();
	
	}
	
	/**
	 * Overridden with an empty body, so a configuration change delivered here leaves the activity
	 * and dialog as they are.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Configuration changes are ignored.
        
    }
	
}
