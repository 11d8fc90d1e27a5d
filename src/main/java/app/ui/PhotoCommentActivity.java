/*
 * Shows the comment list for a mission snapshot, with like, share and reply actions in a bottom
 * bar. onCreate registers the screen with ActivityManager, publishes it as the static instance and
 * reads the SNAPSHOT_ITEM and MISSION_INFO parcelables. It then builds the bar and a ListView with
 * a header and a CommentAdapter, starts loadTask for the snapshot and attaches ScrollLoadListener.
 * Helper listeners and runnables get this activity and work on its package-visible fields, such as
 * commentAdapter, pageStart, endReached and dataChanged. A RESULT_OK for requestCode clears the
 * list and reloads it from page 0, and back navigation then reports RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class PhotoCommentActivity extends FragmentActivity {

	/**
	 * Set in onCreate and returned by getInstance. It is null before the first create and after
	 * this activity is destroyed.
	 */
	private static PhotoCommentActivity instance;
	private ListView listView;
	CommentAdapter commentAdapter;

	/**
	 * onActivityResult compares incoming results against this code, so a child activity must be
	 * started with the same value for its result to count.
	 */
	private final int requestCode = 5000;

	boolean dataChanged = false;
	boolean endReached = false;

	int pageStart = 0;

	JsonObjectRequestTask loadTask;
	JsonListRequestTask commentTask;

	ProductItem missionInfo;
	MissionDetail snapshot;

	RelativeLayout likeLayout;

	TextView likeCountText;

	private RelativeLayout shareLayout;

	private RelativeLayout replyLayout;

	public static PhotoCommentActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared activity list is created on first use; onDestroy removes this entry again.
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		if (activityManager.activities == null) {
			activityManager.activities = new ArrayList<>();
		}
		activityManager.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This must be set before the tasks below, which receive instance rather than this.
		instance = this;
		
		setContentView(R.layout.advertising_photo_mycomment_main);
		
		ErrorMessages.Tracker.track(instance);
		
		TextView header = (TextView) findViewById(R.id.header_title);
		header.setText(getResources().getString(R.string.mission_header));
		
		ImageView backImage = (ImageView)findViewById(R.id.header_btn);
		backImage.setOnClickListener (new HeaderBackClickListener(this));
		
		// The intent must carry extras with SNAPSHOT_ITEM, because snapshot.id is read later in
		// onCreate.
		snapshot = getIntent().getExtras().getParcelable("SNAPSHOT_ITEM");
		missionInfo = getIntent().getExtras().getParcelable("MISSION_INFO");

    	likeLayout = (RelativeLayout) findViewById(R.id.item1);
    	shareLayout = (RelativeLayout) findViewById(R.id.item2);
    	replyLayout = (RelativeLayout) findViewById(R.id.item3);
    	
		try{
	    	((ImageView) likeLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_like_ico);
		}catch(OutOfMemoryError error){}
    	
    	likeCountText = (TextView) likeLayout.findViewById(R.id.text);
		// The like count starts at 0 until loaded data replaces it.
		likeCountText.setText(DateFormatter.formatThousands(0));
		
		try{
	    	((ImageView) shareLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_share_ico);
		}catch(OutOfMemoryError error){}
    	((TextView) shareLayout.findViewById(R.id.text)).setText(getString(R.string.common_bottom_msg_sns));
    	shareLayout.setOnClickListener(new ClickListener(this));		

		try{
	    	((ImageView) replyLayout.findViewById(R.id.image)).setImageResource(R.drawable.bottom_reply_ico);
		}catch(OutOfMemoryError error){}
    	((TextView) replyLayout.findViewById(R.id.text)).setText(getString(R.string.common_bottom_msg_review));
    	replyLayout.setOnClickListener(new MissionInfoClickListener(this));


		listView = (ListView) findViewById(R.id.list);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View listHeader = inflater.inflate(R.layout.advertising_photo_reply_header, null, false);
		listHeader.setClickable(false);
		listView.addHeaderView(listHeader);

		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setSelector(new PaintDrawable(getResources().getColor(R.color.ListRowbaseBG)));
		listView.setClickable(false);

		commentAdapter = new CommentAdapter(this);
		listView.setAdapter(commentAdapter);		

		// The request is keyed by snapshot.id, and the two runnables are passed as its success and
		// failure callbacks.
		loadTask = new JsonObjectRequestTask(instance, snapshot.id, new CommentItemBinder(this), new NoOpRunnable4(this));
		loadTask.execute();  		
		
		listView.setOnScrollListener(new ScrollLoadListener(this));
	}	
    

	@Override
	public void onConfigurationChanged(Configuration newConfig) {}

	@Override
	public void onBackPressed() {
		// dataChanged is set only by a RESULT_OK return from the child activity, so only then does
		// the caller receive RESULT_OK.
		if(dataChanged){
			this.setResult(Activity.RESULT_OK);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		// The static reference is cleared only if it still points here, so destroying an older
		// screen does not wipe a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Sends the page as a string and replaces commentTask with a fresh task on each call, since an
	 * AsyncTask can run only once.
	 */
	final void loadComments(int page){
		commentTask = new JsonListRequestTask(instance, snapshot.id, Integer.toString(page), new UpdateListRunnable2(this), new ClearListRunnable(this));
		commentTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results for other request codes, and any result other than RESULT_OK, leave the list
		// untouched.
		if(requestCode == this.requestCode){
			if(resultCode == Activity.RESULT_OK){
				dataChanged = true;

				pageStart = 0;
				endReached = false;

				// Clears the rows after resetting the paging state, so the reload from page 0
				// starts on an empty list.
				commentAdapter.items.items.clear();
				commentAdapter.notifyDataSetChanged();

				loadComments(pageStart);
			}
		}
	}
}
