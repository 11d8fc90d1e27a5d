/*
 * Purchase screen for one product. onCreate reads the item id and ProductInfo from the intent,
 * fills the product views, builds the quantity spinner, starts a point lookup and sets up a
 * PhotoHelper over the delivery views. doPurchase sends the item id, the cart selection from
 * buildSelection and the delivery index to RequestTask6. onActivityResult either forwards a
 * child's MOVE result and finishes, or follows the delivery and purchase request codes. purchased
 * decides whether back reports RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

public class PurchaseActivity extends FragmentActivity
{
	private final int requestMove = 2000;
	private final int requestList = 3000;
	private final int requestPurchase = 5000;
	/**
	 * Set in onCreate to the latest created instance; it serves as the context for the image
	 * loader, spinner adapter, network task, PhotoHelper and purchase task.
	 */
	static PurchaseActivity instance;
	
	// uses
	TextView addPointView;
	TextView retentionPointView;
	TextView exhaustedPointView;
	TextView remainingPointView;
	/**
	 * Replaced when the delivery list returns OK; doPurchase reads its shareInfo.index, so it must
	 * be set before a purchase starts.
	 */
	PhotoHelper deliveryHelper;
	String selectedOption;
		
	// data
	String itemId;
	ProductInfo purchaseItem;	
	long lastTime;
	private ArrayList<ItemData2> cartItems;
	/**
	 * Becomes true only when a purchase returns OK, and from then on onBackPressed reports
	 * RESULT_OK.
	 */
	private boolean purchased;
	
	// action
	private ImageView infoImage;
	private TextView titleView;
	private TextView descView;
	private TextView pointView;
	private TextView likeView;
	private TextView commentView;
	
	private Button moveDeliveryButton;
	RequestTask6 purchaseTask;
	private ApplicationMain_NetworkAsyncTask networkTask;
	
	// action
	private TextView deliveryNameView;
	private TextView deliveryAddressView;
	private TextView deliveryCellView;
	int selectedCount;
	Button confirmButton;
	Spinner countSpinner;	
	private int maxCount;
	
	public static PurchaseActivity getInstance()
	{
		return instance;
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
	}
	
	// initializers
	{
		lastTime = 0;
		purchased = false;
		selectedCount = 0;
		maxCount = 3;
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		if (activityManager.activities == null)
			activityManager.activities = new ArrayList<>();
		activityManager.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.dianbox_purchase_activity); // load xml
		ErrorMessages.Tracker.track(instance);
		((TextView)findViewById(R.id.header_title)).setText(getResources().getString(R.string.dianbox_header));
		((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener12( this ));
		
		// Extras must hold INDEX and DETAIL; with no extras, getExtras returns null and this line
		// throws.
		itemId = getIntent().getExtras().getString("INDEX");
		purchaseItem = getIntent().getExtras().getParcelable("DETAIL");
				
		// If this list is null, the loops in loadCountSpinner and buildSelection throw into their
		// catch blocks, which leaves the defaults and an empty selection string.
		cartItems = DianboxDetailActivity.getItems();
		
		infoImage = (ImageView) findViewById(R.id.info_image);
		titleView = (TextView) findViewById(R.id.item_title);
		descView = (TextView) findViewById(R.id.item_des);
		
		pointView = (TextView) findViewById(R.id.item_point);
		likeView = (TextView) findViewById(R.id.item_like);
		commentView = (TextView) findViewById(R.id.item_cmt);
		
		addPointView = (TextView) findViewById(R.id.addpoint);
		retentionPointView = (TextView) findViewById(R.id.retention_point);
		exhaustedPointView = (TextView) findViewById(R.id.exhausted_point);
		remainingPointView = (TextView) findViewById(R.id.remaining_point);;

		countSpinner = (Spinner)findViewById(R.id.input_cnt);
		confirmButton = (Button) findViewById(R.id.confirm);
			
		// Each view shows the ProductInfo field named here; the image URL is productBrand, the
		// same field that loadCountSpinner parses as the count limit.
		titleView.setText(purchaseItem.productPrice);
		descView.setText(purchaseItem.productDesc);
		pointView.setText(DateFormatter.formatThousandsText(purchaseItem.productImage));
		likeView.setText(purchaseItem.productSeller);
		commentView.setText(purchaseItem.productExtra2);

		UniversalImageLoader.displayImage(instance, purchaseItem.productBrand, infoImage, UniversalImageLoader.vertical_product_default);
		
		deliveryNameView = (TextView)findViewById(R.id.view_delivery_name);
		deliveryAddressView = (TextView)findViewById(R.id.view_delivery_address);
		deliveryCellView = (TextView)findViewById(R.id.view_delivery_cell);
		moveDeliveryButton = (Button)findViewById(R.id.move_delivery);

		moveDeliveryButton.setOnClickListener(new AccountClickListener( this ));
		confirmButton.setOnClickListener(new DialogClickListener( this ));
		
		loadCountSpinner();
		deliveryHelper = new PhotoHelper(instance, deliveryNameView, deliveryAddressView, deliveryCellView);
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Rebuilds the spinner entries from 1 to maxCount, then starts a new
	 * ApplicationMain_NetworkAsyncTask with two callbacks bound to this activity; onActivityResult
	 * calls it again after a purchase.
	 */
	private void loadCountSpinner()
	{
		ArrayList<String> arraySpinner = new ArrayList<String>();
		
		//기본 선택 값
		try {
			Iterator<ItemData2> iter = cartItems.iterator();
			while(iter.hasNext()) {
				ItemData2 item = iter.next();
				for(final ParcelableStrings opt : item.options) {
					// Each option overwrites the values, so the last option of the last cart item
					// wins. Example: thirds "2" then "1" leave selectedCount at 1. A non-numeric
					// third stops the scan there.
					selectedCount = Integer.parseInt(opt.third);
					selectedOption = opt.first;
				}
			}
		} catch(Exception e) {
			
		}
		
		//선택 갯수
		try{
			// Example: productBrand "5" gives maxCount 5 and entries "1" to "5"; a non-numeric
			// value keeps the previous maxCount, which starts at 3.
			maxCount = Integer.parseInt(purchaseItem.productBrand);
		} catch(Exception e) {
			
		}
		
		for (int i = 1; i < maxCount+1; i++) {
				arraySpinner.add(Integer.toString(i));
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				instance,  R.layout.spinner_item, arraySpinner);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		
		countSpinner.setAdapter(adapter);
		networkTask = new ApplicationMain_NetworkAsyncTask(instance,
				new PointUpdater(this),
				new UpdatePointsRunnable(this));
		networkTask.execute();
	}
	
	// attaches the selection listener to the count spinner
	static void refreshPoints(PurchaseActivity activity)
	{
		activity.countSpinner.setOnItemSelectedListener(new PriceSpinnerListener(activity));
	}
	
	// starts the purchase request for the current selection and delivery info
	static void doPurchase(PurchaseActivity activity)
	{
		// The static instance, not the activity argument, is the task's context; each of the three
		// callbacks is bound to activity.
		activity.purchaseTask = new RequestTask6(instance, activity.itemId, activity.buildSelection(),
				activity.deliveryHelper.shareInfo.index,
				new ShowPurchaseDialogTask(activity),
				new PopupRunnable2(activity),
				new PurchaseDialogRunnable(activity));
		activity.purchaseTask.execute();
	}
	
	/**
	 * Joins each cart item's id, its first option's fourth field and the spinner count, all
	 * comma-separated. Example: items A with fourth x and B with fourth y at count 2 give
	 * "A,x,2,B,y,2". An exception returns whatever was built so far.
	 */
	final String buildSelection()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			Iterator<ItemData2> iter = cartItems.iterator();
			while(iter.hasNext()) {
				ItemData2 item = iter.next();
				if(sb.length() > 0) {
					sb.append(",");
				}
				sb.append(item.id + ",");
				for(final ParcelableStrings opt : item.options) {
					// An empty spinner has no selected item, so the count sent is 0.
					if(countSpinner.getSelectedItem() == null) {
						sb.append(opt.fourth + "," + "0");
					} else {
						sb.append(opt.fourth + "," + countSpinner.getSelectedItem().toString());
					}					
					// Only the first option of each item is used.
					break;
				}
			}
		} catch(Exception e) {
			
		}
				
		return sb.toString();
	}
	
	public void onBackPressed()
	{
		if (purchased)
			setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}
	protected void onActivityResult(int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK)
			return;
		
		// A result that comes back with data is handled by its MOVE extra alone and never reaches
		// the request-code switch. MOVE 300 and 305 both pass the data up and finish; other values
		// do nothing.
		if (data != null)
		{
			int moveType = data.getExtras().getInt("MOVE");
			switch (moveType)
			{
			case 300:
				setResult(RESULT_OK, data);
				finish();
				break;
			case 305:
				setResult(RESULT_OK, data);
				finish();
				break;
			}
		}
		else switch (requestCode)
		{
		// Delivery chain: an OK from requestMove opens ServiceActivity under requestList, and an
		// OK from that rebuilds deliveryHelper.
		case requestMove:
			startActivityForResult(new Intent(instance, ServiceActivity.class), requestList);
			break;
		case requestList:
			deliveryHelper = new PhotoHelper(instance, deliveryNameView, deliveryAddressView, deliveryCellView);
			break;
		// After a purchase this sets purchased and reloads the spinner and the points.
		case requestPurchase:
			purchased = true;
			loadCountSpinner();
			break;
		}
	}
}
