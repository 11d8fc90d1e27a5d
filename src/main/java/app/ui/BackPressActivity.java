/*
 * Shows a mission's detail screen: a header, a reply list that loads page by page, and a bottom
 * bar with a like count, a share action and a join action. onCreate reads the INDEX and WORKTYPE
 * extras, starts ResultTask for the mission info and attaches the list's scroll and item
 * listeners. The image flow runs through onActivityResult: pick an image, copy it to a snapshot
 * file, crop it square, then open ComposeActivity. A successful compose reloads the list from page
 * 0 and makes the back press report RESULT_OK. The static instance field lets listeners and tasks
 * reach the current activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.io.File;
import java.util.ArrayList;

public class BackPressActivity extends FragmentActivity {
	private ListView listView ;
	ReplyAdapter adapter ;
	String missionIndex ;
	RelativeLayout item1Layout ;
	
	private RelativeLayout item2Layout ;
	private RelativeLayout item3Layout ;

	ResultTask infoTask ;
	RequestTask3 loadTask ;
	TextView likeLabel ;
	
	/**
	 * pageIndex and dirty are reset together after a successful edit, so the listing restarts from
	 * page 0.
	 */
	boolean dirty = false ;
	int pageIndex = 0 ;
	/**
	 * Set in onCreate and never cleared here, so it holds the most recently created screen.
	 */
	static BackPressActivity instance ;

	private final int resultNone = 0 ;
	private final int requestPick = 1;
	private final int requestCrop = 2;
	Uri imageUri = null;
	private final int requestEdit = 5000;
	
	private String workType ;
	
	/**
	 * Becomes true once a compose returns RESULT_OK, and stays true for the life of this activity.
	 */
	boolean missionDone = false ;
	public static BackPressActivity getInstance() {
		return instance ;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only the three known orientation values are passed to the superclass; any other value is
		// ignored.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_UNDEFINED:
		case Configuration.ORIENTATION_PORTRAIT:
		case Configuration.ORIENTATION_LANDSCAPE:
			super.onConfigurationChanged(newConfig);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Register this activity in the shared activity stack
		ActivityManager stack = ActivityManager.InstanceHolder.instance ;
		if (stack.activities == null)
			stack.activities = new ArrayList<>() ;
		stack.activities.add(this) ;
		
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		instance = this;

		setContentView(R.layout.advertising_photo_mycomment_main);
		ErrorMessages.Tracker.track(instance);
		
		TextView headerLabel = (TextView) findViewById(R.id.header_title);
		headerLabel.setText(getResources().getString(R.string.mission_header));
		ImageView backBtn = (ImageView) findViewById(R.id.header_btn) ;
		backBtn.setOnClickListener(new BackPressClickListener4(this)) ;
		
		Intent intent = getIntent();
		// The launching intent must carry extras, or getExtras() returns null and this call
		// throws.
		missionIndex = intent.getExtras().getString("INDEX");
		workType = intent.getExtras().getString("WORKTYPE");
		item1Layout = (RelativeLayout) findViewById(R.id.item1);
		item2Layout = (RelativeLayout) findViewById(R.id.item2);
		item3Layout = (RelativeLayout) findViewById(R.id.item3);

		ImageView icon;

		icon = (ImageView) item1Layout.findViewById(R.id.image);
		// If the icon cannot be decoded for lack of memory, the error is swallowed and the item is
		// shown without its image.
		try {icon.setImageResource(R.drawable.bottom_like_ico);
		} catch (OutOfMemoryError e) {
		}
		
		likeLabel = (TextView) item1Layout.findViewById(R.id.text);
		// The like count starts at zero until the mission info arrives.
		likeLabel.setText(DateFormatter.formatThousands(0)) ;

		icon = (ImageView) item2Layout.findViewById(R.id.image);
		try {
			icon.setImageResource(R.drawable.bottom_share_ico);
		} catch (OutOfMemoryError e) {
		}
		TextView item2Text = (TextView) item2Layout.findViewById(R.id.text);
		item2Text.setText(getString(R.string.common_bottom_msg_sns));

		item2Layout.setOnClickListener(new ActionClickListener3(this));

		icon = (ImageView) item3Layout.findViewById(R.id.image);
		try {
			icon.setImageResource(R.drawable.bottom_mission_ico);
		} catch (OutOfMemoryError e) {
		}
		TextView item3Text = (TextView) item3Layout.findViewById(R.id.text);
		item3Text.setText(getString(R.string.common_bottom_msg_join));

		item3Layout.setOnClickListener(new LoginClickListener2(this));

		listView = (ListView) findViewById(R.id.list);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = inflater.inflate(R.layout.advertising_photo_header, listView,
				false);
		header.setClickable(false);
		listView.addHeaderView(header);

		listView.setDivider(null);
		listView.setDividerHeight(0);

		adapter = new ReplyAdapter(this);
		listView.setAdapter(adapter);
		
		// Builds the mission info that is later passed to ComposeActivity as MISSION_INFO, so it
		// has to have finished before a crop result arrives.
		infoTask = new ResultTask(instance, missionIndex, workType, new ProductInfoBinder(instance), new ArrayCallRunnable(instance)) ;
		infoTask.execute();

		listView.setOnScrollListener(new PagingScrollListener(this));
		listView.setOnItemClickListener(new SnapshotItemClickListener(instance));
		
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	/**
	 * Starts RequestTask3 for the given page of the mission's list; the page number is sent as a
	 * string.
	 */
	final void loadPage(int nextPage)
	{
		loadTask = new RequestTask3(instance, missionIndex, Integer.toString(nextPage), new ListRefreshTask(this), new RefreshAdapterTask(this)) ;
		loadTask.execute() ;
	}
	// Lets the user pick the image source: camera or gallery
	static void showImageSelectDialog(BackPressActivity activity)
	{
		// The dialog is built on the static instance, while the button listeners receive the given
		// activity.
		MultiDialog dialog = new MultiDialog(instance, ButtonType.Button_Cancle) ;
		dialog.setTitle(activity.getString(R.string.dialog_message_imageselect)) ;
		dialog.setCameraContent() ;
		dialog.setCancelable(true) ;
		dialog.setCameraButton(new CameraButtonListener(activity, dialog)) ;
		dialog.setGalleryButton(new GalleryButtonListener(activity, dialog)) ;
		dialog.setOneButton(new CancelButtonListener(activity, dialog)) ;
		dialog.show() ;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for every result, including cancellations, before the request code is examined.
		try {// Refresh Media Scanner.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + Environment.getExternalStorageDirectory())));
		} catch (Exception e) {
		}
		try {
			switch (requestCode) {
			// The resultNone and requestPick cases leave the switch with break and fall to the
			// crop step below it; every other case returns.
			case resultNone:
				break;
			case requestPick:
				if (resultCode == RESULT_CANCELED)
					return;
				if (data == null)
				{
					return;
				}
				{	// afterSelectImage
					// Any failure here ends the handling, and no crop is started.
					try{
						imageUri = data.getData();
						File file ;
						// Content from the media provider is resolved through queryLastImage; any
						// other URI is copied out with copyFromUri.
						if ("media".equals(data.getData().getAuthority()))
							file = ImageFileUtils.queryLastImage(BackPressActivity.getInstance(), imageUri);
						else
							file = ImageFileUtils.copyFromUri(BackPressActivity.getInstance(), imageUri);
						// The chosen image is copied into a new snapshot file, and imageUri now
						// points at that file, so the crop works on that copy.
						imageUri = ImageFileUtils.newSnapshotUri();
						ImageFileUtils.copyFile(file, new File(imageUri.getPath()));
						
					} catch (Exception e){
						e.printStackTrace();
						return;
					}
				}
				break;
			case requestCrop:
				if (resultCode == RESULT_CANCELED) {
					return;
				} else if (resultCode == RESULT_OK) {
					Intent intent = new Intent(BackPressActivity.getInstance(), ComposeActivity.class) ;
					intent.putExtra("MISSION_INFO", infoTask.parsedResult) ;
					intent.putExtra("SNAPSHOT", imageUri.getPath()) ;
					startActivityForResult(intent, requestEdit);
					return;
				}
				return;
			case requestEdit:
				if (requestCode == requestEdit && resultCode == RESULT_OK)
				{
					missionDone = true ;
					pageIndex = 0 ;
					dirty = false ;
					
					// Items are cleared and the adapter notified before the reload, so the old
					// rows are gone while page 0 loads.
					adapter.items.items.clear() ;
					adapter.notifyDataSetChanged() ;
					
					loadPage(pageIndex) ;
				}
				return;
			default:
				return;
			}
			if (resultCode == RESULT_CANCELED)
				return;
			// Crop the captured or selected image to a square
			try {
				Intent intent = new Intent("com.android.camera.action.CROP") ;
				intent.setDataAndType(imageUri, "image/*") ;
				// The output goes to the same URI as the input, so the crop overwrites the
				// snapshot file that ComposeActivity later reads.
				intent.putExtra("output", imageUri) ;
				intent.putExtra("aspectX", 1) ;
				intent.putExtra("aspectY", 1) ;
				startActivityForResult(intent, requestCrop) ;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		// Tells the caller that a compose finished while this screen was open.
		if (missionDone)
			setResult(RESULT_OK) ;
		super.onBackPressed() ;
	}
	@Override
	public void onResume() {
		super.onResume() ;
	}
}
