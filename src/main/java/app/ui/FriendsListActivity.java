/*
 * Shows friends as a paged list. On create it adds itself to the shared activity list and the
 * static instance slot and wires the invite and back buttons. It then either builds the list at
 * once or first runs a LoginTask whose runnable calls setupList. setupList attaches a
 * FriendsListAdapter and, only on its first run, requests page 0 through JsonRequestTask4.
 * adapter, loading and page are package fields, so the list listeners in this package can reach
 * them.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;
import java.util.Map;

public class FriendsListActivity extends FragmentActivity {

	/**
	 * Set in onCreate and cleared in onDestroy. openUserProfile and the invite listener read it.
	 */
	static FriendsListActivity instance;

	private ListView listView;

	FriendsListAdapter adapter;
	boolean loading = false;
	private boolean firstLoad = true;
	int page = 0;

	JsonRequestTask4 moreTask;
	LoginTask friendsTask;

	public static FriendsListActivity getInstance() {
		return instance;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		// The check stops a newer instance, created before this one is destroyed, from being wiped
		// out.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		// The shared list is created lazily, so whichever activity starts first allocates it.
		if (activityManager.activities == null) {
			activityManager.activities = new ArrayList<>();
		}
		activityManager.activities.add(this);

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the tasks and listeners below are built, since they are passed instance.
		instance = FriendsListActivity.this;
		setContentView(R.layout.mypage_friends_main);
		ErrorMessages.Tracker.track(instance);

		((ImageButton) findViewById(R.id.myfriends_list_invite_btn))
				.setOnClickListener(new InviteFriendClickListener(this));

		// 타이틀 셋팅
		((TextView) findViewById(R.id.header_title))
				.setText(getResources().getString(R.string.friends_header));
		((ImageView) findViewById(R.id.header_btn))
				.setOnClickListener(new BackClickListener5(this));


		// With the flag set, the list is built at once. Otherwise it is built only from
		// LoginTask's success callback.
		if (BaseRequest.loggedIn){
	

			setupList();
		}
		else{
				// FriendsListLoadRunnable only calls setupList, so the list appears once LoginTask
				// runs that runnable.
				friendsTask = new LoginTask(instance, new FriendsListLoadRunnable(this),new ShowOneButtonDialogTask(this));
			friendsTask.execute();
		}
	}

	/**
	 * Can run more than once, and each call makes a new adapter, but firstLoad ensures that only
	 * the first call requests a page.
	 */
	final void setupList() {
		listView = (ListView) findViewById(R.id.list);

		adapter = new FriendsListAdapter(FriendsListActivity.this);
		listView.setAdapter(adapter);

		// Page 0 is fetched on the first call only, so a later setupList call does not request it
		// again.
		if (firstLoad) {
			firstLoad = false;
			loadNextPage();
		}

		// The listeners get the activity itself, so they can reach its package fields such as
		// adapter, page and loading.
		listView.setOnItemClickListener(new ItemClickListener2(this));
		listView.setOnScrollListener(new ListScrollListener(this));
	}

	// Opens the profile screen of the friend described by the given list entry
	static void openUserProfile(FriendsListActivity activity, Map map) {
		// The casts throw ClassCastException if an entry is not a String; a missing key gives a
		// null extra.
		Intent intent = new Intent(instance, FriendsDetailsActivity.class);
		intent.putExtra("USERID", (String) map.get("userid"));
		intent.putExtra("PROFILE", (String) map.get("profile"));
		activity.startActivity(intent);
	}

	/**
	 * Requests the page currently in page, sent as a decimal string (page 2 becomes "2").
	 * ListPopulateRunnable is the callback, and moreTask keeps the latest task.
	 */
	final void loadNextPage() {
		moreTask = new JsonRequestTask4(instance, Integer.toString(page ),
				new ListPopulateRunnable(this));
		moreTask.execute();
	}

}
