/*
 * Shows the bid screen for one auction product passed in the launching intent's extras, with a
 * prefilled bid, the product image, the title, price and like count, the remaining time and the
 * bidder count. onCreate registers the activity and the static instance, reads the extras, and
 * wires the header, the confirm button and the amount watcher. It then starts a network task whose
 * two callbacks both receive this activity. When a screen opened from here returns RESULT_OK, the
 * result is passed up and this screen closes.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;

public class BubblelandAuctionActivity extends FragmentActivity{
	private static BubblelandAuctionActivity instance = null;
	private ApplicationMain_NetworkAsyncTask networkTask;
	
	private final int requestCode = 5000;

	private TextView itemTitleView;
	private TextView itemPointView;
	private TextView itemLikeView;
	private ImageView infoImage;
	private String bidders;

	TextView remainingPointView;
	TextView retentionPointView;
	TextView exhaustedPointView;

	EditText bubbleInput;

	String index;
	long minPoint;
	long bubbleTotal = 0;

	ProductDetail detail;
	Button confirmButton;
	
	public static BubblelandAuctionActivity getInstance(){
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 忽略配置变化
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager stack = ActivityManager.InstanceHolder.instance;
		// The shared activity list in the ActivityManager holder is created by whichever activity
		// is created first; this one is added to it here and removed in onDestroy.
		if (stack.activities == null) {
			stack.activities = new ArrayList<>();
		}
		stack.activities.add(this);
		// Android rejects window features requested after content is set, so this has to come
		// before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The static instance is set before the views are built because the image loader,
		// PhotoHelper, the tracker and the network task below are given instance rather than this.
		instance = this;
		setContentView(R.layout.bubbleland_auction_participation);
		ErrorMessages.Tracker.track(instance);
		
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(getResources().getString(R.string.bubbleland_header));
		ImageView btn = (ImageView) findViewById(R.id.header_btn);
		btn.setOnClickListener(new BackKeyClickListenerAlt(this));
		
		// The extras Bundle must exist or this line throws. A missing DETAIL leaves detail null:
		// the step parse below swallows the resulting exception, but detail.title then throws.
		minPoint = this.getIntent().getExtras().getLong("MINPOINT");
		bidders = this.getIntent().getExtras().getString("BIDDERS");
		index = this.getIntent().getExtras().getString("INDEX");
		detail = this.getIntent().getExtras().getParcelable("DETAIL");
		
		infoImage = (ImageView) findViewById(R.id.info_image);
		itemTitleView = (TextView) findViewById(R.id.item_title);
		itemPointView = (TextView) findViewById(R.id.item_point);
		itemLikeView = (TextView) findViewById(R.id.item_like);

		bubbleInput = (EditText)findViewById(R.id.input_bubble);
		// The bid is prefilled one step above the minimum, with the step parsed from detail.brand.
		// For example, minPoint 1200 with brand "100" gives 1300, and a non-numeric brand keeps a
		// step of 1, giving 1201.
		long stepPoint = 1;
		try {
			stepPoint = Long.parseLong(detail.brand);
		} catch (Exception e) { }
		bubbleInput.setText(Long.toString(minPoint + stepPoint));

		itemTitleView.setText(detail.title);
		// A null price is shown as 0, while a price that is not an integer throws
		// NumberFormatException here.
		itemPointView.setText(DateFormatter.formatThousands(Integer.parseInt(detail.price == null ? "0" : detail.price)));
		itemLikeView.setText(detail.likeCount);

		UniversalImageLoader.displayImage(instance, detail.imageUrl, infoImage, UniversalImageLoader.vertical_product_default);
		
		confirmButton = (Button)findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new AuctionJoinClickListener(this));
		// The default delivery address is fetched now, so the bid press finds it on the device.
		new PhotoHelper(instance);
		bubbleInput.addTextChangedListener(new AmountTextWatcher(this));

		LinearLayout timeLayout = (LinearLayout) findViewById(R.id.vertical_item1);
		TextView timeView = (TextView) timeLayout.findViewById(R.id.item_text);
		timeView.setText(DateFormatter.formatDday(instance, detail.endDate));
		timeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);
		
		LinearLayout joinLayout = (LinearLayout) findViewById(R.id.vertical_item2);
		TextView joinNumber = (TextView) joinLayout.findViewById(R.id.item_text);
		joinNumber.setText(bidders);
		joinNumber.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_join_ico, 0, 0);

		retentionPointView = (TextView) findViewById(R.id.retention_point);
		exhaustedPointView = (TextView) findViewById(R.id.exhausted_point);
		remainingPointView = (TextView) findViewById(R.id.remaining_point);

		// The task is built and started last, after every view, including the three point views
		// just looked up, has been assigned.
		networkTask = new ApplicationMain_NetworkAsyncTask(
									instance,
									new AccountPointUpdater2(this),
									new CheckPointNoCheckRunnable(this));
		networkTask.execute();
		
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK is ignored, so this screen stays open.
		if(RESULT_OK != resultCode) {
			return;
		}
		
		if (data != null) {
			int goMove = data.getExtras().getInt("MOVE");

			// MOVE values 300 and 305 both pass the returned data up with RESULT_OK and close the
			// screen. Any other value, including 0 when the extra is absent, leaves it open.
			switch(goMove){
				case 300:
					setResult(RESULT_OK, data);
					finish();
					break;
				case 305:
					setResult(RESULT_OK, data);
					finish();
					break;
			}
		} else {

			// Without data, only request code 5000 closes the screen. That code equals the
			// requestCode field, which this parameter shadows.
			switch(requestCode){
				case 5000:
					setResult(RESULT_OK);
					finish();
					break;
			}
		}
	}

}
