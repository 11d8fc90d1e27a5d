/*
 * Shows the signed-in member's page: identity text, points and profile picture, plus
 * network-loaded lists. onCreate registers the activity in the shared ActivityManager list, then
 * either fills the views at once or first runs a LoginTask whose callbacks take over.
 * updateUserInfo starts four network tasks, each given callback objects that hold this activity.
 * After the edit screen returns RESULT_OK, only the account text, status and profile picture are
 * reloaded.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMainProfilPic_NetworkAsyncTask;
import com.ralrenix.mrp.app.main.timeline.TimeLine_NetworkAsyncTask;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.util.ArrayList;

public class MyPageActivity extends FragmentActivity 
{
	/**
	 * Request code matched in onActivityResult; results carrying any other code are ignored.
	 */
	private final int requestCode = 5000;
	/**
	 * Set in onCreate and returned by getInstance; it stays null until the first onCreate.
	 */
	private static MyPageActivity instance;
	
	TextView nameText;
	TextView birthText;
	TextView pointText;
	TextView bubblePointText;
	
	Account_DBData account;
	LinearLayout hobbyLayout;
	
	JsonRequestWithCallbacksTask profileTask;
	LoginTask logoutTask;
	ImageView profileImage = null;
	TimeLine_NetworkAsyncTask timelineTask;
	LinearLayout timelineLayout;
	
	JsonRequestTask4 friendsTask;
	
	private TextView emailText;

	public static MyPageActivity getInstance()
	{
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	}
	
	public static boolean dataLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Register this activity in the shared activity list
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		// The shared list is created lazily here, so the first activity to start makes it.
		if (activityManager.activities == null)
		{
			activityManager.activities = new ArrayList<>();
		}
		
		activityManager.activities.add(this);
		
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before any view work because the DAO calls and tasks below receive instance, not
		// this.
		instance = this;
		setContentView(R.layout.mypage_main);
		
		ErrorMessages.Tracker.track(instance);
		
		((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.mypage_header));
		((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackPressClickListener3(this));
		
		account = AccountDao.loadAccount(instance);
		
		// When loggedIn is set, views are filled directly; otherwise LoginTask runs first,
		// and its callbacks take over.
		if (BaseRequest.loggedIn)
		{
			initViews();
			updateUserInfo();
		}
		else
		{
			logoutTask = new LoginTask(instance, new RefreshRunnable2(this), new DialogRunnable(this));
			logoutTask.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from the shared list that onCreate added it to.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	public void onResume()
	{
		super.onResume();

		// The loader is resumed only when it has been initialised, so resuming before any image
		// load does nothing.
		if(UniversalImageLoader.imageLoader.isInited() )
		{ 
			UniversalImageLoader.imageLoader.resume();
		}

	}
	
	/**
	 * Must run before updateUserInfo, because that method writes into emailText and nameText,
	 * which stay null until this assigns them.
	 */
	final void initViews()
	{
		profileImage = (ImageView)findViewById(R.id.mypage_userinfo_img_default);
		emailText = (TextView)findViewById(R.id.member_email);
		nameText = (TextView)findViewById(R.id.member_name);
		birthText = (TextView)findViewById(R.id.member_dateofbirth);
		pointText = (TextView)findViewById(R.id.mypage_current_point);
		bubblePointText = (TextView)findViewById(R.id.mypage_current_bubblepoint);
		
		Button bubbleExchangeBtn = (Button)findViewById(R.id.Exchange_btn);
		bubbleExchangeBtn.setOnClickListener(new HostFragmentNavigateListener(this));
		
		ImageButton editBtn = (ImageButton)findViewById(R.id.mypage_revise_btn);
		editBtn.setOnClickListener(new StartActivityForResultListener(this));
		
		Button friendsMoreBtn = (Button)findViewById(R.id.friends_more_btn);
		friendsMoreBtn.setOnClickListener(new ActivityLaunchClickListener(this));
	
		Button joinmoreBtn = (Button)findViewById(R.id.join_more_btn);
		joinmoreBtn.setOnClickListener(new  StartActivityListener2(this));
	}

	final void updateUserInfo()
	{
		// With no stored account only the saved mobile number is shown. Otherwise the name is shown,
		// and the id is wrapped in parentheses, e.g. "(abc)".
		if (AccountDao.isAccountTableEmpty(instance))
		{
			SettingData appInfo = SettingStore.loadAppInfo(instance);
			emailText.setText(appInfo.mobile);
		}
		else
		{
			nameText.setText(AccountDao.loadAccount(instance).getAccount_Name());
			emailText.setText("(" + AccountDao.loadAccount(instance).getAccount_Id() + ")");
		}

		// Each load starts its own task and this method returns without waiting for any of them.
		loadStatus();
		loadProfilePic();
		loadNotices();
		loadTimeLine();
	}

	private void loadNotices()
	{
		friendsTask = new JsonRequestTask4(instance, "0", 
				new FriendsPreviewRunnable(this));
		friendsTask.execute();
	}
	
	private void loadTimeLine()
	{
		timelineTask = new TimeLine_NetworkAsyncTask(instance, "0", "action;mission;box;land", 
				new JoinHistoryRunnable(this), new NoopTask(this));
		timelineTask.execute();
	}
	
	private void loadStatus()
	{
		profileTask = new JsonRequestWithCallbacksTask(instance, 
				new ProfileBinder(this), new ProfileUploadFailure(this));
		profileTask.execute();
	}

	private void loadProfilePic()
	{
		new ApplicationMainProfilPic_NetworkAsyncTask(instance, profileImage, 
				new NoOpRunnable7(this), new ProfileImageFailure(this)).execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
	    // Only a RESULT_OK reply to the request code above triggers a refresh; cancelled or other
	    // results leave the page unchanged.
	    if (requestCode != this.requestCode || resultCode != RESULT_OK) 
	    {
	    	return;
	    }
		
		// The null check lets this run even when no timeline layout has been set.
		if (timelineLayout != null)
		{
			timelineLayout.removeAllViews();
		}
		
		// Reloads the stored account from the DAO instead of reusing the copy loaded in onCreate.
		account = AccountDao.loadAccount(instance);
		emailText.setText("(" + account.getAccount_Id() + ")");
		
		loadStatus();
		loadProfilePic();
	}
}
