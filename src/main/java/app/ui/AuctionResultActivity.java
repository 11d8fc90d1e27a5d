/*
 * Shows the result screen for an auction item. onCreate fills the title, price, like count, image
 * and an optional description from the launching intent, and builds a PhotoHelper over the three
 * delivery views. The activity joins the shared ActivityManager list on create and leaves it on
 * destroy. onActivityResult chains two request codes: an OK result for requestMove opens
 * ServiceActivity under requestList, and an OK result for that builds a new delivery PhotoHelper.
 * Back always reports RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

public class AuctionResultActivity extends FragmentActivity
{
	/**
	 * Set in onCreate to the most recently created instance, which is also the context handed to
	 * the image loader and PhotoHelper.
	 */
	private static AuctionResultActivity instance;
	public static AuctionResultActivity getInstance() { return instance; }

	private ProductDetail purchaseItem;
	/**
	 * Both codes are final fields with constant initializers, which lets onActivityResult use them
	 * as switch case labels.
	 */
	private final int requestMove = 2000;
	private final int requestList = 3000;
	
	private TextView descView;
	private TextView deliveryNameView;
	private TextView deliveryAddressView;
	private TextView deliveryCellView;
	private ImageView imageView;
	private TextView titleView;
	private TextView pointView;
	private TextView likeView;
	private Button inquiryButton;
	private Button mainButton;
	private Button listButton;
	
	public void onConfigurationChanged(Configuration newConfig)
	{
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The shared list is created on first use, so the first activity to register never adds to
		// a null list.
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		if (activityManager.activities == null)
			activityManager.activities = new ArrayList<>();
		activityManager.activities.add(this);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		instance = this;
		setContentView(R.layout.bubbleland_auction_result);
		ErrorMessages.Tracker.track(instance);
		((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.bubbleland_header));
		((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new AuctionResultCloseListener( this ));

		// The launching intent must carry extras with a ProductDetail under DETAIL; with no
		// extras, getExtras returns null and this line throws.
		purchaseItem = (ProductDetail)getIntent().getExtras().getParcelable("DETAIL");
		imageView = (ImageView) findViewById(R.id.info_image);
		titleView = (TextView) findViewById(R.id.item_title);
		pointView = (TextView) findViewById(R.id.item_point);
		likeView = (TextView) findViewById(R.id.item_like);
		
		titleView.setText(purchaseItem.title);
		// A null price is shown as 0; a non-numeric price makes parseLong throw, and onCreate does
		// not catch it.
		pointView.setText(DateFormatter.formatThousandsLong(Long.parseLong(purchaseItem.price == null ? "0" : purchaseItem.price)));
		likeView.setText(purchaseItem.likeCount);

		UniversalImageLoader.displayImage(instance, purchaseItem.imageUrl, imageView, UniversalImageLoader.vertical_product_default);

		deliveryNameView = (TextView)findViewById(R.id.view_delivery_name);
		deliveryAddressView = (TextView)findViewById(R.id.view_delivery_address);
		deliveryCellView = (TextView)findViewById(R.id.view_delivery_cell);
		descView = (TextView) findViewById(R.id.item_selrcmt);
		
		// If reading DESC fails, the description view keeps the text the layout gave it.
		try { descView.setText(getIntent().getExtras().getString("DESC")); }
		catch (Exception e) { }

		inquiryButton = (Button) findViewById(R.id.move_inquiry);
		inquiryButton.setOnClickListener(new OpenUserInfoListener(this));

		listButton = (Button) findViewById(R.id.move_list);
		mainButton = (Button) findViewById(R.id.move_main);
		listButton.setOnClickListener(new FinishWithMoveListener(this));
		mainButton.setOnClickListener(new FinishWithMoveClick(this));

		// The PhotoHelper is not stored; onActivityResult builds a new one the same way after the
		// list screen returns OK.
		new PhotoHelper(instance, deliveryNameView, deliveryAddressView, deliveryCellView);
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	public void onBackPressed()
	{
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}
	protected void onActivityResult(int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK)
			return;
		
		switch (requestCode)
		{
		case requestMove:
			startActivityForResult(new Intent(instance, ServiceActivity.class), requestList);
			break;
		case requestList:
			new PhotoHelper(instance, deliveryNameView, deliveryAddressView, deliveryCellView);
			break;
		}
	}
}
