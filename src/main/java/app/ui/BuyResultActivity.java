/*
 * Shows the outcome of a purchase. onCreate registers the activity in the shared ActivityManager
 * list and fills the product views from the DETAIL parcelable in the launching intent. It then
 * starts an ApiResultTask keyed by the b_code extra and hands the delivery text views to a
 * PhotoHelper. The static instance is set before any helper is built, and several helpers receive
 * it as their context. Back sets RESULT_OK for the caller. An OK result for the login request
 * opens ServiceActivity, and its own OK result rebuilds the PhotoHelper to refresh the delivery
 * details.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

/**
 * Shows the result of a box purchase together with the delivery details.
 */
public class BuyResultActivity extends Activity {

	/**
	 * Set in onCreate to the activity being created; getInstance and the helpers built there read
	 * it.
	 */
	private static BuyResultActivity instance;
	private String bCode;
	ProductInfo item;

	private ImageView itemImage;
	private TextView itemTitleText;
	private TextView itemDesText;
	private TextView pointText;
	private TextView likeText;
	private TextView commentText;
	TextView usePointText;
	TextView exhaustedPointText;
	TextView remainingPointText;
	TextView selrcmtText;

	private TextView deliveryNameText;
	private TextView deliveryAddressText;
	private TextView deliveryCellText;
	
	private Button inquiryButton;
	
	private Button moveListButton;
	private Button moveMainButton;

	ApiResultTask resultLoadTask;
	
	
	public static BuyResultActivity getInstance() {
		return instance;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		// The shared list is created lazily on the first registration, and onDestroy removes this
		// activity from it again.
		if (activityManager.activities == null) {
			activityManager.activities = new ArrayList<>();
		}
		activityManager.activities.add(this);

		// requestWindowFeature has to run before setContentView, or Android throws when the window
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.dianbox_buy_result);

		ErrorMessages.Tracker.track(instance);

		TextView title = (TextView)findViewById(R.id.header_title);
		title.setText(getResources().getString(R.string.dianbox_header));

		ImageView tempBack = (ImageView)findViewById(R.id.header_btn);
		tempBack.setOnClickListener(new BackClickListener22(this));

		// Any failure while reading b_code, such as missing extras, falls back to an empty code,
		// which is still passed to the task.
		try {
			bCode = getIntent().getExtras().getString("b_code");
		} catch(Exception ex) {
			bCode = "";
		}

		// The intent must carry extras with a DETAIL parcelable, since item is dereferenced right
		// below without a null check.
		item = getIntent().getExtras().getParcelable("DETAIL");

		itemImage = (ImageView) findViewById(R.id.info_image);
		itemTitleText = (TextView) findViewById(R.id.item_title);
		itemDesText = (TextView) findViewById(R.id.item_des);
		pointText = (TextView) findViewById(R.id.item_point);
		likeText = (TextView) findViewById(R.id.item_like);
		commentText = (TextView) findViewById(R.id.item_cmt);
		usePointText = (TextView) findViewById(R.id.usepoint);
		exhaustedPointText = (TextView) findViewById(R.id.exhausted_point);
		remainingPointText = (TextView) findViewById(R.id.remaining_point);
		moveListButton = (Button) findViewById(R.id.move_list);
		moveMainButton = (Button) findViewById(R.id.move_main);
		
		itemTitleText.setText(item.productPrice);
		itemDesText.setText(item.productDesc);
		pointText.setText(DateFormatter.formatThousandsText(item.productImage));
		likeText.setText(item.productSeller);
		commentText.setText(item.productExtra2);
		UniversalImageLoader.displayImage(instance, item.productBrand, itemImage,  UniversalImageLoader.vertical_product_default);
		
		deliveryNameText = (TextView)findViewById(R.id.view_delivery_name);
		deliveryAddressText = (TextView)findViewById(R.id.view_delivery_address);
		deliveryCellText = (TextView)findViewById(R.id.view_delivery_cell);
		
		selrcmtText = (TextView)findViewById(R.id.item_selrcmt);
		
		inquiryButton = (Button) findViewById(R.id.move_inquiry);
		inquiryButton.setOnClickListener(new InquiryClickListener(this));
		
		// The task gets the possibly empty bCode and three callbacks, each built around this
		// activity.
		resultLoadTask = new ApiResultTask(instance, bCode, new PriceUpdater(this),
				new OrderPopupRunnable(this), new MenuOwner(this));
		resultLoadTask.execute();
		
		moveListButton.setOnClickListener(new MoveResultClickListener4(this));
		moveMainButton.setOnClickListener(new FinishOnClickListener(this));

		// The PhotoHelper is built only for its effect and is not kept; the same construction is
		// repeated after a refresh result.
		new PhotoHelper(instance, deliveryNameText, deliveryAddressText, deliveryCellText);

	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	
	@Override
	public void onBackPressed() {

		// Setting the result before super.onBackPressed lets RESULT_OK reach the caller when the
		// activity finishes.
		setResult(RESULT_OK);
		super.onBackPressed();

	}
	
	
	private final int loginRequestCode = 2000;
	private final int refreshRequestCode = 3000;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		new StringBuilder("resultCode:").append(resultCode).append(", requestCode:").append(requestCode)
				.append(", Intent data:").append(data);

		// Only RESULT_OK is handled; cancelled or other result codes, and unknown request codes,
		// fall through with no action.
		switch (resultCode){

		case RESULT_OK:

			switch ( requestCode ){

			case loginRequestCode:
				// After a successful login, ServiceActivity is opened with refreshRequestCode, so
				// its OK result reloads the delivery details in the next case.
				startActivityForResult(new Intent(instance, ServiceActivity.class), refreshRequestCode);
				break;

			case refreshRequestCode:
				new PhotoHelper(instance, deliveryNameText, deliveryAddressText, deliveryCellText);
				break;

			}

		}

	}
	
	
	
}
