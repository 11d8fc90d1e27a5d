/*
 * Builds the settings screen: a header with a back button, two toggle rows for lock screen and
 * notifications backed by SettingStore, and five rows (notice, app info, FAQ, Q&A, delivery) whose
 * clicks go to separate listener classes. Each instance adds itself to the shared ActivityManager
 * list and to a static field that listeners read through getInstance. onActivityResult sends
 * results with request codes 0 and 1 on to the Q&A detail screen or the service screen.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.ArrayList;

public class SettingActivity extends FragmentActivity{
	/**
	 * Set in onCreate to the most recently created activity; listeners and onActivityResult use it
	 * as their Context.
	 */
	private static SettingActivity instance = null;
	public static SettingActivity getInstance(){
		return instance;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//------- activity stack 추가 -------//
		ActivityManager stack = ActivityManager.InstanceHolder.instance;
		// The first activity to register creates the shared list; onDestroy removes this activity
		// from it again.
		if (stack.activities == null) {
			stack.activities = new ArrayList<>();
		}
		stack.activities.add(this);
		// This has to come before setContentView, because a window feature can only be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the tracker and SettingStore calls below, which take instance as their
		// Context.
		instance = this;
		setContentView(R.layout.setting_main);
		
		//------- activity tracking -------//
		ErrorMessages.Tracker.track(instance);
		
		TextView titleTxt = (TextView)findViewById(R.id.header_title);
		titleTxt.setText(this.getResources().getString(R.string.setting_header));
		ImageView backBtn = (ImageView)findViewById(R.id.header_btn);
		backBtn.setOnClickListener(new BackClickListener20(this));
		RelativeLayout lockBtn = (RelativeLayout)findViewById(R.id.setting_main_lock);
		TextView lockTxt = (TextView)lockBtn.findViewById(R.id.setting_item_txt);
		ImageView lockImg = (ImageView)lockBtn.findViewById(R.id.setting_item_img);
		ToggleButton lockTog = (ToggleButton)lockBtn.findViewById(R.id.setting_toggle_btn);
		lockTxt.setText(getString(R.string.setting_header_label_1));
		lockImg.setBackgroundResource(R.drawable.setting_lockscreen_ico);
		// lockOn is stored as a string; parseBoolean treats null or anything other than "true"
		// (ignoring case) as unchecked.
		SettingData info = SettingStore.loadAppInfo(instance);
		lockTog.setChecked(Boolean.parseBoolean(info.lockOn));
		// The listener is attached after setChecked, so restoring the saved state does not trigger
		// a save.
		lockTog.setOnCheckedChangeListener(new LockToggleListener(this));
		
		RelativeLayout notifiBtn = (RelativeLayout)findViewById(R.id.setting_main_notification);
		TextView notifiTxt = (TextView)notifiBtn.findViewById(R.id.setting_item_txt);
		ImageView notofiImg = (ImageView)notifiBtn.findViewById(R.id.setting_item_img);
		ToggleButton notifiTog = (ToggleButton)notifiBtn.findViewById(R.id.setting_toggle_btn);
		notifiTxt.setText(getString(R.string.setting_header_label_2));
		notofiImg.setBackgroundResource(R.drawable.setting_alarm_ico);
		// The settings are loaded again instead of reusing info; pushOn follows the same string
		// rule as lockOn, and the listener is again attached after the state is set.
		notifiTog.setChecked(Boolean.parseBoolean(SettingStore.loadAppInfo(instance).pushOn));
		notifiTog.setOnCheckedChangeListener(new NotificationToggleListener(this));
		
		// The remaining rows reuse the same item layout: each gets its text and icon, plus its own
		// click listener holding this activity.
		RelativeLayout noticeBtn = (RelativeLayout)findViewById(R.id.setting_main_notice);
		TextView noticeTxt = (TextView)noticeBtn.findViewById(R.id.setting_item_txt);
		ImageView noticeImg = (ImageView)noticeBtn.findViewById(R.id.setting_item_img);
		noticeTxt.setText(getString(R.string.setting_header_label_3));
		noticeImg.setBackgroundResource(R.drawable.setting_notice_ico);
		noticeBtn.setOnClickListener(new NoticeClickListener(this));
		
		RelativeLayout appInfoBtn = (RelativeLayout)findViewById(R.id.setting_main_pointmeinfo);
		TextView appInfoTxt = (TextView)appInfoBtn.findViewById(R.id.setting_item_txt);
		ImageView appInfoImg = (ImageView)appInfoBtn.findViewById(R.id.setting_item_img);
		appInfoTxt.setText(getString(R.string.setting_header_label_4));
		appInfoImg.setBackgroundResource(R.drawable.setting_appinfo_ico);
		appInfoBtn.setOnClickListener(new StartActivityListener(this));

		RelativeLayout faqBtn = (RelativeLayout)findViewById(R.id.setting_main_faq);
		TextView faqTxt = (TextView)faqBtn.findViewById(R.id.setting_item_txt);
		ImageView faqImg = (ImageView)faqBtn.findViewById(R.id.setting_item_img);
		faqTxt.setText(getString(R.string.setting_header_label_5));
		faqImg.setBackgroundResource(R.drawable.setting_faq2_ico);
		faqBtn.setOnClickListener(new LaunchClickListener(this));
		
		RelativeLayout qnaBtn = (RelativeLayout)findViewById(R.id.setting_main_qna);
		TextView qnaTxt = (TextView)qnaBtn.findViewById(R.id.setting_item_txt);
		ImageView qnaImg = (ImageView)qnaBtn.findViewById(R.id.setting_item_img);
		qnaTxt.setText(getString(R.string.setting_header_label_6));
		qnaImg.setBackgroundResource(R.drawable.setting_customer2_ico);
		qnaBtn.setOnClickListener(new QnaClickListener(this));
		
		RelativeLayout deliveryBtn = (RelativeLayout)findViewById(R.id.setting_main_delivery);
		TextView deliveryTxt = (TextView)deliveryBtn.findViewById(R.id.setting_item_txt);
		ImageView deliveryImg = (ImageView)deliveryBtn.findViewById(R.id.setting_item_img);
		deliveryTxt.setText(getString(R.string.setting_header_label_7));
		deliveryImg.setBackgroundResource(R.drawable.setting_address_ico);
		deliveryBtn.setOnClickListener(new DeliveryClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from the shared list before the framework teardown runs.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The account is loaded on every result, even when neither branch below uses it.
		Account_DBData act = AccountDao.loadAccount(instance);	
		
		// Request code 0 with RESULT_OK opens QnaDetailActivity with the stored account ID, and
		// code 1 opens ServiceActivity; other codes or cancelled results do nothing.
		if(requestCode == 0 && resultCode == RESULT_OK){
			Intent intent = new Intent(instance,QnaDetailActivity.class);
			intent.putExtra("userID",act.getAccount_Id());
			startActivity(intent);
		}else if(requestCode == 1 && resultCode == RESULT_OK){
			Intent intent = new Intent(instance,ServiceActivity.class);
			startActivity(intent);
		}
	}
}
