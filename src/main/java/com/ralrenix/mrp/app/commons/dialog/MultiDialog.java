/*
 * A modal dialog built from one shared layout with title, content, button and bottom areas, into
 * which callers inflate or add views. The constructor picks a preset button row from ButtonType,
 * which fills btn1 and, for the two-button row, btn2. The setOneButton and setTwoButton methods
 * then attach text and listeners, and do nothing while the matching button is missing. Content
 * comes from setMessage, setCameraContent or setCustomContent, each of which appends to the
 * content area rather than replacing it. Because back presses and outside touches can't cancel the
 * dialog, a button listener has to call dismiss to close it.
 */
package com.ralrenix.mrp.app.commons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

public class MultiDialog extends Dialog implements DialogInterface {
    
    private TextView title;
    private RelativeLayout contentViewGroup;
    private Button btn1, btn2;
    private RelativeLayout buttonViewGroup;
    private RelativeLayout bottomViewGroup;
    
    private ImageButton image_camera;
    private ImageButton image_gallery;
    
    public MultiDialog(Context paramContext,ButtonType btnType) {
        super(paramContext);
        // 窗体基本样式的设定
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With both cancel routes off, the dialog closes only when code calls dismiss.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setContentView(R.layout.dialogbase);
        
        title=(TextView)super.findViewById(R.id.dialog_title);
        contentViewGroup=(RelativeLayout)super.findViewById(R.id.dialog_context_layout);
        bottomViewGroup=(RelativeLayout)super.findViewById(R.id.dialog_bottom_layout);
        buttonViewGroup=(RelativeLayout)super.findViewById(R.id.dialog_button_layout);
        // A null type leaves the button area empty; btn1 and btn2 stay null, so the button setters
        // become no-ops.
        if(btnType!=null)
        {
        	switch (btnType) {
			case Button_ONE:
				addOne_Button();
				break;
			case Button_Two:
				addTwo_Button();
				break;
			case Button_Cancle:
				addCancle_Button();
				break;
			default:
				break;
			}
        }
    }
    
    //设置底部布局的显示隐藏状态
    public void setBottomLayoutVisibility(int visibility) {
        bottomViewGroup.setVisibility(visibility);
    }
    //设置Title
    public void setTitle(CharSequence paramCharSequence) {
        title.setText(paramCharSequence);
    }
    
    /**
     * Each preset inflates with attachToRoot false so the returned view is the row itself, adds it
     * by hand and then looks up its buttons; all three rows expose their first button as btn1.
     */
    private void addOne_Button() {
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    	View persoanl=null;
    	persoanl = inflater.inflate(R.layout.dialog_button_one, buttonViewGroup ,false);  
    	
    	buttonViewGroup.addView(persoanl);
    	btn1 = (Button) persoanl.findViewById(R.id.btn1);
    }
    
    private void addCancle_Button() {
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    	View persoanl=null;
    	persoanl = inflater.inflate(R.layout.dialog_button_cancle, buttonViewGroup ,false);  
    	
    	buttonViewGroup.addView(persoanl);
    	btn1 = (Button) persoanl.findViewById(R.id.btn1);
    }

    /**
     * Only this row sets btn2, so setTwoButton has an effect only for Button_Two.
     */
    private void addTwo_Button() {
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    	View persoanl=null;
    	persoanl = inflater.inflate(R.layout.dialog_button_two, buttonViewGroup ,false);  
    	
    	buttonViewGroup.addView(persoanl);
    	btn1 = (Button) persoanl.findViewById(R.id.btn1);
    	btn2 = (Button) persoanl.findViewById(R.id.btn2);
    }

    //拓展自定义Button 方式
    public void addCustom_Button(View customButton){
    	// Appends after any preset row already inflated, so a custom button can sit beside one.
    	buttonViewGroup.addView(customButton);
    }
    
    //设置监听事件
    //Button_ONE
    public void setOneButton(View.OnClickListener paramOnClickListener) {
        if (this.btn1 != null){
        	this.btn1.setOnClickListener(paramOnClickListener);
        }
    }

    public void setTwoButton(View.OnClickListener paramOnClickListener) {
        if (this.btn2 != null){
        	this.btn2.setOnClickListener(paramOnClickListener);
        }
    }
    
    /**
     * Sets the label as well as the listener; when btn1 is null, neither happens.
     */
    public void setOneButton(String str,View.OnClickListener paramOnClickListener) {
        if (this.btn1 != null){
        	this.btn1.setText(str);
        	this.btn1.setOnClickListener(paramOnClickListener);
        }
    }

    public void setTwoButton(String str,View.OnClickListener paramOnClickListener) {
        if (this.btn2 != null){
        	this.btn2.setText(str);
        	this.btn2.setOnClickListener(paramOnClickListener);
        }
    }
    
    
    
    public void setMessage(String msg)
    {
    	// Each call inflates a new message view and appends it, so calling twice shows two
    	// messages stacked in the content area; ScrollingMovementMethod lets long text scroll
    	// inside its TextView.
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
    	View contentView=null;
    	contentView=inflater.inflate(R.layout.dialog_messagecontent, contentViewGroup, false);
    	
    	contentViewGroup.addView(contentView);
    	TextView content = (TextView) contentView.findViewById(R.id.dialog_content);
    	content.setMovementMethod(new ScrollingMovementMethod());
    	content.setText(msg);
    }

    public void setCustomContent(View paramView)
    {
    	contentViewGroup.addView(paramView);
    }
    
    /**自定义***/
    public void setCameraContent()
    {
    	// Fills image_camera and image_gallery; setCameraButton and setGalleryButton do nothing
    	// until this has run.
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
    	View contentView=null;
    	contentView=inflater.inflate(R.layout.dialog_cameracontent, contentViewGroup, false);
    	
    	contentViewGroup.addView(contentView);
    	image_camera = (ImageButton) contentView.findViewById(R.id.image_camera);
    	image_gallery = (ImageButton) contentView.findViewById(R.id.image_gallery);
    	
    }
    
    public void setCameraButton(View.OnClickListener paramOnClickListener) {
        if (this.image_camera != null){
        	this.image_camera.setOnClickListener(paramOnClickListener);
        }
    }
    
    public void setGalleryButton(View.OnClickListener paramOnClickListener) {
        if (this.image_gallery != null){
        	this.image_gallery.setOnClickListener(paramOnClickListener);
        }
    }
    
    /***重写方法**/
    public void show() {
        // BadTokenException arises when the window token is no longer valid, for example when the
        // owning activity is gone; it is swallowed, so the dialog simply isn't shown.
        try {
            super.show();
            return;
        } catch (WindowManager.BadTokenException localBadTokenException) {
        }
    }
	
	
	
}
