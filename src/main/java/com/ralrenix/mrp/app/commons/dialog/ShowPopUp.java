/*
 * Shows a one-button notice dialog with the standard header and a message; the button dismisses it
 * and, for PASSWORD_FLAG only, then opens LoginActivity.
 */
package com.ralrenix.mrp.app.commons.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.R;

import app.ui.LoginActivity;

public class ShowPopUp {
	
	public static final int NORMAL_FLAG =0;
	public static final int PASSWORD_FLAG =1;
	
	public static void show(final Context context,String text,final int flag)
	{
		final MultiDialog dig = new MultiDialog(context,ButtonType.Button_ONE);
        dig.setTitle(context.getString(R.string.dialog_header));
        
    	dig.setMessage(text);
    	
    	dig.setOneButton(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	dig.dismiss();
            	// Any flag other than PASSWORD_FLAG, including NORMAL_FLAG, only dismisses.
            	if(flag ==PASSWORD_FLAG){
            		context.startActivity(new Intent(context, LoginActivity.class));
            	}
            }
        });
    	
        dig.show();
	}
	
}
