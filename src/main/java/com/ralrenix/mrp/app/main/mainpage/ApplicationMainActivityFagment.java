/*
 * Main menu screen: each start wires every menu row to open its screen, then refreshes the cash
 * and point panel. The refresh calls setInit directly when no account is stored or
 * BaseRequest.loggedIn is set; otherwise loginCheck runs LoginTask first. The static
 * ApplicationMainActivity.isRefresh gates setInit: onStart and every failure path set it true, and
 * only a completed refresh clears it. The my info, points and friends rows need a stored account;
 * without one they open LoginActivity for a result, and onActivityResult opens the requested
 * screen once login returns RESULT_OK.
 */
package com.ralrenix.mrp.app.main.mainpage;

import app.ui.AccountDao;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;
import com.ralrenix.mrp.db.account.Account_DBData;

import app.ui.AccountDbHelper;
import app.ui.BaseRequest;
import app.ui.BubblelandActivity;
import app.ui.DateFormatter;
import app.ui.DianboxActivity;
import app.ui.FriendsListActivity;
import app.ui.MyPageActivity;
import app.ui.LoadingDialog;
import app.ui.LoginActivity;
import app.ui.LoginTask;
import app.ui.MenuType;
import app.ui.TaskListActivity;
import app.ui.PaymentActivity;
import app.ui.ActionListActivity;

public class ApplicationMainActivityFagment extends Fragment {

	/**
	 * Request codes for the login round trip; they must stay distinct because onActivityResult
	 * picks the destination screen by matching them.
	 */
	protected static final int FRIENDS = 0;
	protected static final int MYINFO = 1;
	protected static final int PAYMENT = 2;
	private RelativeLayout menu_action_layout;
	private RelativeLayout menu_mission_layout;
	private RelativeLayout menu_dianbox_layout;
	private RelativeLayout menu_bubble_layout;
	private RelativeLayout menu_myinfo_layout;
	private RelativeLayout menu_point_layout;
	private RelativeLayout menu_friend_layout;
	private LinearLayout pointlayout;
	private RelativeLayout nonpointlayout;
	private TextView tcash;
	private TextView tpoint;
	private LoginTask loginAsyncTask;
	private ApplicationMain_NetworkAsyncTask ApplicationMain;
	private Account_DBData account;
	
	/**
	 * Overridden without calling super, so a configuration change causes no work in this fragment.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the root's layout parameters are not resolved against
		// container; the fragment manager attaches the returned view itself.
		View mainview = inflater.inflate(R.layout.application_tab_main, null);

		menu_action_layout = (RelativeLayout) mainview.findViewById(R.id.menu_action_layout);
		menu_mission_layout = (RelativeLayout) mainview.findViewById(R.id.menu_mission_layout);
		menu_dianbox_layout = (RelativeLayout) mainview.findViewById(R.id.menu_dianbox_layout);
		menu_bubble_layout = (RelativeLayout) mainview.findViewById(R.id.menu_bubble_layout);
		menu_myinfo_layout = (RelativeLayout) mainview.findViewById(R.id.menu_myinfo_layout);
		menu_point_layout = (RelativeLayout) mainview.findViewById(R.id.menu_point_layout);
		menu_friend_layout = (RelativeLayout) mainview.findViewById(R.id.menu_friend_layout);
		
		pointlayout = (LinearLayout) mainview.findViewById(R.id.pointlayout);
		nonpointlayout = (RelativeLayout) mainview.findViewById(R.id.nonpointlayout);
		
		tcash = (TextView) mainview.findViewById(R.id.tcash);
		tpoint = (TextView) mainview.findViewById(R.id.tpoint);

		return mainview;

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
	}
	@Override
	public void onStart(){
		super.onStart();
		UniversalImageLoader.clear();
		// Listeners are set again on every start, but setOnClickListener replaces the previous
		// one, so repeated starts never stack handlers.
		action_Action();
		action_Mission();
		action_DianBox();
		action_BubbleLand();
		action_Myinfo();
		action_Point();
		action_Friend();

		
		// Forced true so that the guard in setInit lets this start reload the balances, even if an
		// earlier refresh cleared the flag.
		ApplicationMainActivity.isRefresh=true;
		
		// With no stored account there is nothing to log in with, so the refresh runs straight
		// away; a stored account goes through loginCheck first.
		if(AccountDao.isAccountTableEmpty(getActivity())){
			setInit();
		}else{
			loginCheck();
		}
	}

	private void action_Action() {

		menu_action_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent action = new Intent(getActivity(), ActionListActivity.class);

				startActivity(action);

			}

		});
	}

	private void action_Mission() {

		menu_mission_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent mission_server = new Intent(getActivity(), TaskListActivity.class);

				startActivity(mission_server);

			}

		});
	}

	private void action_DianBox() {

		menu_dianbox_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent dianbox = new Intent(getActivity(), DianboxActivity.class);

				startActivity(dianbox);
			}

		});
	}

	private void action_BubbleLand() {

		menu_bubble_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent bubble = new Intent(getActivity(), BubblelandActivity.class);

				startActivity(bubble);
			}

		});

	}

	private void action_Myinfo() {

		menu_myinfo_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The account table decides the route: a stored account opens MyPageActivity at
				// once, and no account sends the user through LoginActivity with request code
				// MYINFO, with onActivityResult completing the trip.
				if(!AccountDao.isAccountTableEmpty(getActivity())){

				Intent MyPageActivity = new Intent(getActivity(), MyPageActivity.class);

				startActivity(MyPageActivity);

				}else{
					
					Intent login = new Intent(getActivity(),
							LoginActivity.class);
					
					// The MenuType extra travels alongside the request code, so LoginActivity
					// receives which menu asked for the login.
					login.putExtra("TYPE", MenuType.MYINFO);
	
					startActivityForResult(login, ApplicationMainActivityFagment.MYINFO);
				
				}

			}

		});

	}

	private void action_Point() {

		menu_point_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same split as the my info row, using PAYMENT for both the extra and the request
				// code.
				if (!AccountDao.isAccountTableEmpty(getActivity())) {

					Intent Payment = new Intent(getActivity(), PaymentActivity.class);

					startActivity(Payment);

				} else {

					Intent login = new Intent(getActivity(),
							LoginActivity.class);
					
					login.putExtra("TYPE", MenuType.PAYMENT);

					startActivityForResult(login, ApplicationMainActivityFagment.PAYMENT);

				}

			}
		});
	}

	/**
	 * A logged-in session goes straight to setInit. Otherwise LoginTask runs: on success the panel
	 * reloads, and on failure the non-point layout and the task's message are shown.
	 */
	private void loginCheck() {

		// The static flag skips the login task, so a session that has already logged in only
		// refreshes the panel.
		if (BaseRequest.loggedIn) {
			setInit();
		} else {
			loginAsyncTask = new LoginTask(getActivity(),
					new Runnable() {

						@Override
						public void run() {
							setInit();
						}

					}, new Runnable() {

						@Override
						public void run() {

							pointlayout.setVisibility(View.GONE);
							nonpointlayout.setVisibility(View.VISIBLE);
							
							// Keeps the refresh pending, so the next setInit call does not return
							// early.
							ApplicationMainActivity.isRefresh = true;

							final MultiDialog dig = new MultiDialog(
									getActivity(),
									ButtonType.Button_ONE);

							dig.setTitle(getString(R.string.dialog_header));

							// Read inside the callback rather than when the task is built, so the
							// dialog shows the message the task holds when this callback runs.
							dig.setMessage(loginAsyncTask.message);

							dig.setOneButton(
									getString(R.string.dialog_button_ok),
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											dig.dismiss();
										}

									});

							dig.show();
						}

					});

			// If a loading dialog is already showing, the task is built but never executed, and
			// the panel keeps its previous state until the next start.
			if (!LoadingDialog.showing)
				loginAsyncTask.execute();
		}

	}



	private void setInit() {

		// Returns when an earlier refresh completed and nothing has set the flag back to true,
		// which avoids a second request for the same data.
		if(!ApplicationMainActivity.isRefresh) return;
		
		ApplicationMain 
 = new ApplicationMain_NetworkAsyncTask(
				getActivity(), new Runnable() {

					@Override
					public void run() {
					
						pointlayout.setVisibility(View.VISIBLE);
						nonpointlayout.setVisibility(View.GONE);
						
						ApplicationMainActivity.isRefresh = false;
						
						// A locally stored account takes precedence; the account fetched by the
						// task is used only when the table is empty.
						if(AccountDao.isAccountTableEmpty(getActivity())){
							account = ApplicationMain.getAccount();							
						}else{
							account = AccountDao.loadAccount(getActivity());
							
						}	

						setBasic();
						
						// Stored on the activity's static field so that code outside this fragment
						// can reach the account loaded here.
						ApplicationMainActivity.account = account;
												
					}
					
					private void setBasic(){
						
						// A blank cash string displays as "0", while the point value falls back to
						// "0" only when it is null; for example, cash "" becomes "0" before
						// formatThousandsText formats it.
						String cash = (account.getAccount_tCash().isEmpty())?"0" : account.getAccount_tCash();
						        	                    
						tcash.setText(DateFormatter.formatThousandsText(cash));
						                
						String point = (account.getAccount_tPoint()==null)?"0" :account.getAccount_tPoint();
						        	
						tpoint.setText(DateFormatter.formatThousandsText(point));
					}
					
					
					

				}, new Runnable() {

					// This field shadows the fragment's account, so the second callback never
					// overwrites the fragment field or ApplicationMainActivity.account.
					private Account_DBData account;
					
					@Override
					public void run() {

						pointlayout.setVisibility(View.GONE);
						nonpointlayout.setVisibility(View.VISIBLE);
						
						ApplicationMainActivity.isRefresh = true;

						if(!AccountDao.isAccountTableEmpty(getActivity())){
							account = AccountDao.loadAccount(getActivity());
						}
						
						// Still null when the table is empty, since only the branch above assigns
						// it; both balances then show an unformatted "0".
						if(account==null){
								tcash.setText("0");
						        tpoint.setText("0");
						}else{							
							tcash.setText(DateFormatter.formatThousandsText(account.getAccount_tCash()));
							tpoint.setText(DateFormatter.formatThousandsText(account.getAccount_tPoint()));
						}
													
					}

				});

		// Same guard as in loginCheck: while a loading dialog is showing, no refresh request
		// starts.
		if (!LoadingDialog.showing)
			ApplicationMain.execute();

	}

	
	private void action_Friend() {

		menu_friend_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same account check as the other guarded rows, here using the FRIENDS code.
				if(!AccountDao.isAccountTableEmpty(getActivity())){

				Intent FriendsListActivity= new Intent(getActivity(), FriendsListActivity.class);

				startActivity(FriendsListActivity);

				}else{
					
					Intent login = new Intent(getActivity(),
							LoginActivity.class);
					
					login.putExtra("TYPE", MenuType.FRIENDS);
	
					startActivityForResult(login, ApplicationMainActivityFagment.FRIENDS);
				
				}

			}

		});

	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with one of the three request codes opens a screen; a cancelled login or
        // any other code does nothing.
        if(requestCode == FRIENDS && resultCode==Activity.RESULT_OK){
        	Intent FriendsListActivity= new Intent(getActivity(), FriendsListActivity.class);
			startActivity(FriendsListActivity);
        	
        }else if(requestCode == MYINFO && resultCode==Activity.RESULT_OK) {
        	Intent MyPageActivity = new Intent(getActivity(), MyPageActivity.class);
			startActivity(MyPageActivity);
        }else if(requestCode == PAYMENT && resultCode==Activity.RESULT_OK){
        	Intent Payment = new Intent(getActivity(), PaymentActivity.class);
			startActivity(Payment);
        	        	
        }
    }
}
