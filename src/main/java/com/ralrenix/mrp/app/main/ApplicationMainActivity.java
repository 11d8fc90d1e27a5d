/*
 * Hosts the app's main screen: a fragment area that switches between a quick-move shortcut page
 * and a timeline, wrapped in a left slide-out drawer built with ClipView. onCreate registers the
 * activity with ActivityManager and stores itself in static fields that the click handlers read
 * back through getActivityContext(). It then wires every drawer item and opens the shortcut tab by
 * simulating a click. Most drawer actions check AccountDao.isAccountTableEmpty: with an account
 * row they open the target screen directly, otherwise they open LoginActivity for a result, and
 * onActivityResult forwards to the intended screen after login. onDestroy clears the snapshot
 * folder, stops LocationService and unregisters the activity.
 */
package com.ralrenix.mrp.app.main;

import app.ui.AccountDao;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.mainpage.ApplicationMainActivityFagment;
import com.ralrenix.mrp.app.main.timeline.ApplicationTimeLineFagment;
import com.ralrenix.mrp.app.service.LocationService;
import com.ralrenix.mrp.db.account.Account_DBData;

import java.io.File;
import java.util.ArrayList;

import app.ui.ActionListActivity;
import app.ui.ActivityManager;
import app.ui.AccountDbHelper;
import app.ui.AdvertisingDetailsActivity;
import app.ui.BackPressActivity;
import app.ui.BubblelandActivity;
import app.ui.CategoryCodes;
import app.ui.ClipView;
import app.ui.DateFormatter;
import app.ui.DianboxActivity;
import app.ui.Edge;
import app.ui.ErrorMessages;
import app.ui.LoadDataTask;
import app.ui.LoadingDialog;
import app.ui.LogoutTask;
import app.ui.LoginActivity;
import app.ui.MemberReviseActivity;
import app.ui.CartActivity;
import app.ui.MyPageActivity;
import app.ui.MenuType;
import app.ui.ParcelItem;
import app.ui.PaymentActivity;
import app.ui.PhotoHelper;
import app.ui.PointExchangeActivity;
import app.ui.SettingActivity;
import app.ui.TaskListActivity;

public class ApplicationMainActivity extends FragmentActivity {

	/**
	 * Static so that anonymous listeners and other classes can reach the live activity through
	 * getActivityContext(); it is set in onCreate and never cleared in this class.
	 */
	private static Context ActivityContext;
	private FrameLayout frame;
	private RelativeLayout directly_view, timeline_view;
	private TextView directly_view_txt, timeline_view_txt;
	private ApplicationMainActivityFagment AppShortCut;
	private ApplicationTimeLineFagment AppTimeLine;
	private ApplicationMainProfilPic_NetworkAsyncTask mypage_profilpic;
	/**
	 * Public static flag set to true by the shortcut tab click and by the logout item; this class
	 * only writes it and never reads it.
	 */
	public static boolean isRefresh = true;

	private BackPressCloseHandler backPressCloseHandler;
	private ClipView mLeft;
	private ImageView member_image;
	private TextView member_Name, member_current_point, mypage_current_bubblepoint, logout_title;
	/**
	 * The last account loaded from AccountDao when the drawer reports state 8; it is null when the
	 * account table has no rows.
	 */
	public static Account_DBData account;

	/**
	 * Holds the same instance as ActivityContext, typed as FragmentActivity.
	 */
	public static FragmentActivity App_Main;

	/**
	 * Request codes for startActivityForResult when a drawer action needs a login first;
	 * onActivityResult matches them to open MyPageActivity, MemberReviseActivity, PaymentActivity
	 * or PointExchangeActivity.
	 */
	protected static final int MYINFO = 0;
	protected static final int REVISE = 1;
	protected static final int PAYMENT = 2;
	protected static final int DUIHUAN = 3;

	
	public static Context getActivityContext() {
		return ActivityContext;
	}

	@Override
	public void onDestroy() {
		
		// 쌓였던 캐쉬 삭제
		File cacheDir = new File(Environment.getExternalStorageDirectory(), "snapshot");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		if (cacheDir.exists()) {
			File[] files = cacheDir.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isDirectory()) {
						PhotoHelper.deleteRecursive(f.getAbsolutePath());
					} else {
						f.delete();
					}
				}
				cacheDir.delete();
			}
		}
		
		// Stops the location service so it does not keep running after the main screen is gone.
		stopService(new Intent(getApplicationContext(), LocationService.class)); 
		
		// Unregisters before super.onDestroy, mirroring the add to the shared activity list in
		// onCreate.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
        // The shared loader is resumed only once it has been initialised, so resume is skipped
        // before any image setup has happened.
        if (UniversalImageLoader.imageLoader.isInited()) {
            UniversalImageLoader.imageLoader.resume();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The shared activity list is created lazily on first use, then this activity is appended;
		// onDestroy removes it again.
		ActivityManager activityStack = ActivityManager.InstanceHolder.instance;
		if(activityStack.activities == null) {
			activityStack.activities = new ArrayList<>();
		}
		activityStack.activities.add(this);

		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		ActivityContext = this;
		App_Main = this;

		setContentView(R.layout.application_main);
     
        ErrorMessages.Tracker.track(getActivityContext());
        
        backPressCloseHandler = new BackPressCloseHandler(this);
        
		// The drawer takes the main layout as its content and the slide menu as its menu; the
		// findViewById calls below run after this, so they can find views from both layouts.
		mLeft = ClipView.create(this, ClipView.DrawerBehavior.BEHIND, Edge.LEFT);
		mLeft.setContentView(R.layout.application_main);
	    mLeft.setMenuView(R.layout.common_slide_menu);

		member_image = (ImageView) findViewById(R.id.main_slide_member_default);
		member_Name = (TextView) findViewById(R.id.main_slide_member_name);
		member_current_point = (TextView) findViewById(R.id.main_slide_member_current_point);
		
		mypage_current_bubblepoint = (TextView) findViewById(R.id.main_slide_member_current_bubblepoint);
		
		frame = (FrameLayout) findViewById(R.id.content);
		directly_view = (RelativeLayout) findViewById(R.id.directly_view);
		// Both tabs reuse one layout with a child "text", so each label is looked up inside its
		// own tab container.
		directly_view_txt = (TextView) directly_view.findViewById(R.id.text);
		directly_view_txt.setText(getString(R.string.mainscreen_quickmove));

		timeline_view = (RelativeLayout) findViewById(R.id.timeline_view);
		timeline_view_txt = (TextView) timeline_view.findViewById(R.id.text);
		timeline_view_txt.setText(getString(R.string.mainscreen_timeline));
	
		// Order matters: action_Logonoff assigns logout_title, which the drawer callback
		// registered in action_Slider writes to, so all wiring must finish before the drawer can
		// open.
		action_Slider();
		action_Alipay();
		action_Exchange();
		action_Action();
		action_Mission();
		action_Dianbox();
		action_Bubbleland();
		action_Myinfo();
		action_Setting();
		action_Logonoff();
		action_Revise();

		onClickEvent();

		// Runs after onClickEvent so the listener exists; because no tab is selected yet, the
		// click builds and shows the shortcut fragment.
		directly_view.performClick();
		
		// Runs last, so any detail screen named in the launch intent opens over the fully built
		// main screen.
		moveLockEvent();
	}

	private void action_Slider() {
		ImageButton btn = (ImageButton) findViewById(R.id.header_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mLeft.setMenuOpen(true);
			}
		});
		
		LinearLayout drawer_layout = (LinearLayout) findViewById(R.id.drawer_layout);
		drawer_layout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mLeft.closeMenu();
			}
		});
		
		// Only new state 8 triggers work; states 0, 1, 2 and 4 and any other value do nothing. Any
		// exception thrown during the refresh is caught and ignored.
		mLeft.setOnDrawerStateChangeListener(new ClipView.DrawerStateListener() {
			@Override
			public void onDrawerStateChange(int oldState, int newState) {
				try {
					switch (newState) {
						case 0:
						case 1:
						case 2:
						case 4:
							break;
						case 8:
						 
							// The account is reloaded only when the table has rows. With no rows
							// it is dropped: no name, and the points show as 0.
							if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
								
								account = AccountDao.loadAccount(getActivityContext());
							} else {
								account = null;
							}
						
							if (account == null) {
								member_Name.setText("");
								member_current_point.setText( 0+ " " + getString(R.string.mainscreen_exchange_msg1_lbl_dianbe));
								mypage_current_bubblepoint.setText( 0+ "" + getString(R.string.mainscreen_exchange_msg2_lbl_diangi)); 
								
							} else { 
								
								member_Name.setText(account.getAccount_Name());
								// With an account, tCash and tPoint are passed through
								// DateFormatter.formatThousandsText and followed by their unit
								// labels.
								member_current_point.setText(DateFormatter.formatThousandsText(account.getAccount_tCash()) + " " + getString(R.string.mainscreen_exchange_msg1_lbl_dianbe));
								mypage_current_bubblepoint.setText(DateFormatter.formatThousandsText(account.getAccount_tPoint()) + " " + getString(R.string.mainscreen_exchange_msg2_lbl_diangi));   
							}
							
							mLeft.setMenuOpen(true);
							
							// The table is checked again here, so the last drawer row reads login
							// with no account row and logout otherwise.
							if (AccountDao.isAccountTableEmpty(getActivityContext())) {
								logout_title.setText(getString(R.string.slideview_login));
							} else { 	
								logout_title.setText(getString(R.string.slideview_logout));
							}
							
							// The profile picture is fetched again on every state-8 refresh.
							getUserFace();
							
							break;
					}
				} catch (Exception e) {
				 
				}
			}

			@Override
			public void onDrawerSlide(float openRatio, int offsetPixels) {
			 
			}
		});
	}

	private void action_Alipay() {
		Button btn = (Button) findViewById(R.id.alipay_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an account row, PaymentActivity opens directly; otherwise LoginActivity
				// receives MenuType.PAYMENT under "TYPE" plus the PAYMENT request code, so
				// onActivityResult can open PaymentActivity after a successful login.
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), PaymentActivity.class);
					startActivity(i);
					mLeft.closeMenu();
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.PAYMENT);
					startActivityForResult(i, PAYMENT);
					mLeft.closeMenu();
				}
			}
		});
	}
	
	private void action_Exchange() {
		Button btn = (Button) findViewById(R.id.Exchange_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Follows the same pattern as payment, using MenuType.DUIHUAN and request code
				// DUIHUAN to reach PointExchangeActivity.
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), PointExchangeActivity.class);
					startActivity(i);
					mLeft.closeMenu();
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.DUIHUAN);
					startActivityForResult(i, DUIHUAN);
					mLeft.closeMenu();
				}
				mLeft.closeMenu();
			}
		});
	}
	
	private void action_Action() {
		// Every drawer row reuses one item layout, so slide_ico and slide_title are looked up
		// inside the row to keep rows from overwriting each other.
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_action);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.setting_action_ico);
		txt.setText(getString(R.string.slideview_action));
		
		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivityContext(), ActionListActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});
	}
	
	private void action_Mission() {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_mission);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.setting_mission_ico);
		txt.setText(getString(R.string.slideview_mission));
		
		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivityContext(), TaskListActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});
	}
	
	private void action_Dianbox() {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_dian);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.setting_dian_ico);
		txt.setText(getString(R.string.slideview_dianbox));
		
		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivityContext(), DianboxActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});
	}

	private void action_Bubbleland() {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_bubble);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.setting_bubble_ico);
		txt.setText(getString(R.string.slideview_bubbleland));
		
		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivityContext(), BubblelandActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});
	}
	
	private void action_Myinfo() {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_myinfo);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.im_myinfo_ico);
		txt.setText(getString(R.string.slideview_myinfo));

		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The my-info row follows the login-first route with MenuType.MYINFO and request
				// code MYINFO.
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), MyPageActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.MYINFO);
					startActivityForResult(i, MYINFO);
				}
				mLeft.closeMenu();
			}
		});

	}
	
	private void action_Setting() {
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_setting);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.im_setting_ico);
		txt.setText(getString(R.string.slideview_setting));

		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivityContext(), SettingActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});

	}

	private void action_Logonoff() {
		
		LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_logout);
		ImageView img = (ImageView) linear.findViewById(R.id.slide_ico);
		// Unlike the other rows, the title view is kept in a field and no text is set here; the
		// drawer callback and onActivityResult set it later.
		logout_title = (TextView) linear.findViewById(R.id.slide_title);
		img.setBackgroundResource(R.drawable.im_logout_ico);
		
		linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				
				isRefresh = true;
				
				// With an account, a two-button confirmation dialog is shown and the handler
				// returns; without one it falls through to Login().
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					final MultiDialog dig = new MultiDialog(getActivityContext(), ButtonType.Button_Two);
					dig.setTitle(getString(R.string.dialog_header));
					dig.setMessage(getString(R.string.user_logoff));
					dig.setOneButton(getString(R.string.dialog_button_ok), new View.OnClickListener() {
						private LogoutTask logoffAsyncTask;

						@Override
						public void onClick(View view) {
							dig.dismiss();
							isRefresh = true;
							// Confirming runs LogoutTask. Its callback starts LoadDataTask with
							// two callbacks: the first opens the login screen through Login(), and
							// the second executes the same LoadDataTask instance again.
							logoffAsyncTask = new LogoutTask(getActivityContext(), new Runnable() {
								private LoadDataTask uidAsyncTask;

								@Override
								public void run() {
									uidAsyncTask = new LoadDataTask(getActivityContext(), new Runnable() {

										@Override
										public void run() {
											Login();
										}
									}, new Runnable() {
										@Override
										public void run() {
											uidAsyncTask.execute();
										}
									});
									uidAsyncTask.execute();
								}
							});
							logoffAsyncTask.execute();
						}
					});
					dig.setTwoButton(getString(R.string.dialog_button_cancle), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dig.dismiss();
						}
					});
					dig.show();
					return;
				}

				Login();
			}

			// Shared by the no-account path and the end of the logout chain; it starts
			// LoginActivity without a request code, so onActivityResult does not act on its
			// result.
			private void Login() {
				Intent i = new Intent(getActivityContext(), LoginActivity.class);
				startActivity(i);
				mLeft.closeMenu();
			}
		});
	}
	
	private void action_Revise() {
		ImageButton btn = (ImageButton) findViewById(R.id.main_slide_member_revise_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit button follows the login-first route with MenuType.REVISE and request
				// code REVISE.
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), MemberReviseActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.REVISE);
					startActivityForResult(i, REVISE);
				}
				mLeft.closeMenu();
			}
		});
	}
	
	// Opens the detail screen passed in the launching intent, if any
	private void moveLockEvent() {

		// Returns early when the intent has no extras or no "SCREEN" parcelable.
		Bundle bundle = getIntent().getExtras();
		if(bundle == null || bundle.getParcelable("SCREEN") == null) {
			return;
		}

		ParcelItem item = bundle.getParcelable("SCREEN");
		
		if(item != null) {
			
			// valueOf needs item.type to equal an enum constant name exactly, "action" or
			// "mission"; any other string throws IllegalArgumentException. A category missing from
			// CategoryCodes.codeToType gives null, and switching on null throws
			// NullPointerException.
			switch (ScreenType.valueOf(item.type)) {
				case mission:{
					// For missions, typing, OX and vote types open CartActivity and
					// photo opens BackPressActivity. Any other category opens nothing.
					switch(CategoryCodes.codeToType.get(item.category)) {
					case Type_TYPING:
					case Type_OX:
					case Type_VOTE:{
						Intent intent = new Intent(getActivityContext(), CartActivity.class);
						intent.putExtra("INDEX", item.index);
						intent.putExtra("WORKTYPE", item.category);
						startActivity(intent);
						break;
				 	}
					case Type_PHOTO:{
						Intent intent = new Intent(getActivityContext(), BackPressActivity.class);
						intent.putExtra("INDEX", item.index);
						intent.putExtra("WORKTYPE", item.category);
						startActivity(intent);	
						break;
	 				}
					}
					break; 
	 			}
				case action:{
					switch(CategoryCodes.codeToType.get(item.category)) {
					// For action items, the CPK category opens nothing; every other category opens
					// AdvertisingDetailsActivity with the same INDEX and WORKTYPE extras.
					case Type_CPK:{
						break;
					}
					default:{
						Intent intent = new Intent(getActivityContext(), AdvertisingDetailsActivity.class);
						intent.putExtra("INDEX", item.index);
						intent.putExtra("WORKTYPE", item.category);
						startActivity(intent);
						break;
	 				}
					}
					break; 
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
	 	// Back first closes an open drawer and consumes the press; only with the drawer closed
	 	// does BackPressCloseHandler receive it.
	 	if(mLeft.isMenuOpen()){ 
        	mLeft.closeMenu(); 
        	return;
        }
		backPressCloseHandler.onBackPressed();
	}
	
	private void getUserFace() {
		
		// The task receives the ImageView and two callbacks: the first does nothing, the second
		// resets the image to the default profile drawable and ignores an OutOfMemoryError raised
		// while setting it.
		mypage_profilpic = new ApplicationMainProfilPic_NetworkAsyncTask(ApplicationMainActivity.getActivityContext(), member_image,
				new Runnable() {
					@Override
					public void run() { }
				},
				new Runnable() {
					@Override
					public void run() {
						try {
							member_image.setImageResource(R.drawable.user_profile_l_default);
						} catch (OutOfMemoryError e) {
							
						}
					}
				});
		mypage_profilpic.execute();
	}

    private void onClickEvent() {
 
		directly_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Tab switches are ignored while LoadingDialog reports it is showing, and clicking
				// the tab that is already selected returns without rebuilding its fragment.
				if(LoadingDialog.showing) {
					return;
				}
				
				// Only the shortcut tab sets isRefresh, and it does so even when that tab is
				// already selected.
				isRefresh = true;
				
				if (directly_view.isSelected() == true) {
					return;
				}
				
				// The container and its label carry separate selected states, so both pairs must
				// be flipped together to keep the tabs consistent.
				directly_view.setSelected(true);
				timeline_view.setSelected(false);
				directly_view_txt.setSelected(true);
				timeline_view_txt.setSelected(false);
 			
				// Each switch creates a new fragment instance that replaces whatever is in the
				// content frame; the previous fragment is not kept.
				AppShortCut = new ApplicationMainActivityFagment();
				getSupportFragmentManager().beginTransaction().replace(frame.getId(), AppShortCut).commit();
			}
		});

		timeline_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(LoadingDialog.showing) {
					return;
				}
				
				if (timeline_view.isSelected() == true) {
					return;
				}
				
				directly_view.setSelected(false);
				timeline_view.setSelected(true);
				directly_view_txt.setSelected(false);
				timeline_view_txt.setSelected(true);

				AppTimeLine = new ApplicationTimeLineFagment();
				getSupportFragmentManager().beginTransaction().replace(frame.getId(), AppTimeLine).commit();
			}
		});

		
		// Tapping the avatar or the name follows the same MYINFO route as the drawer's my-info
		// row.
		member_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), MyPageActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.MYINFO);
					startActivityForResult(i, MYINFO);
				}
				mLeft.closeMenu();
			}
		});
		
		member_Name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AccountDao.isAccountTableEmpty(getActivityContext())) {
					Intent i = new Intent(getActivityContext(), MyPageActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(getActivityContext(), LoginActivity.class);
					i.putExtra("TYPE", MenuType.MYINFO);
					startActivityForResult(i, MYINFO);
				}
				mLeft.closeMenu();
			}
		});
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	
   		
	    	// Only RESULT_OK results act; other results, and any unmatched request code, do
	    	// nothing. After a login through MYINFO or REVISE, the target screen opens, the last
	    	// drawer row switches to the logout label and the drawer closes; PAYMENT and DUIHUAN
	    	// only open their screen.
	    	if (requestCode == MYINFO && resultCode == RESULT_OK) {
		    	Intent i = new Intent(ApplicationMainActivity.getActivityContext(), MyPageActivity.class);
		    	startActivity(i);
		    	LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_logout); 
		   		TextView txt = (TextView) linear.findViewById(R.id.slide_title);
		   		txt.setText(getString(R.string.slideview_logout));
		    	mLeft.closeMenu();
	   		
	   		} else if (requestCode == REVISE && resultCode == RESULT_OK) {
	   			Intent i = new Intent(ApplicationMainActivity.getActivityContext(), MemberReviseActivity.class);
	   			startActivity(i);
	   			LinearLayout linear = (LinearLayout) this.findViewById(R.id.header_slide_logout); 
	   			TextView txt = (TextView) linear.findViewById(R.id.slide_title);
	   			txt.setText(getString(R.string.slideview_logout));
	   			mLeft.closeMenu();
	   			
	   		} else if (requestCode == PAYMENT && resultCode == RESULT_OK) {
		    	Intent i = new Intent(ApplicationMainActivity.getActivityContext(), PaymentActivity.class);
		    	startActivity(i);

   			} else if (requestCode == DUIHUAN && resultCode == RESULT_OK) {
   				Intent i = new Intent(ApplicationMainActivity.getActivityContext(), PointExchangeActivity.class);
   				startActivity(i);	
   			}
    }

	/**
	 * Constant names are matched against ParcelItem.type by valueOf in moveLockEvent, so renaming
	 * a constant changes which type strings are accepted.
	 */
	enum ScreenType {
		action,
		mission;
	}
	
}
