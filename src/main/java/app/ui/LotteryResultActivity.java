/*
 * Shows one ProductDetail passed as the "DETAIL" extra: title, price, like count and image, plus
 * the "DESC" text and the "buyPrice" amount. On creation it adds itself to the shared activity
 * list and a static instance field, then starts a network task with AccountPointUpdater and
 * NoOpRunnable callbacks built on this activity. A PhotoHelper is built with the three delivery
 * views at start and again after ServiceActivity returns. Request codes 2000 and 3000 chain
 * screens: an OK result for 2000 opens ServiceActivity, and an OK result for 3000 rebuilds the
 * PhotoHelper.
 */
package app.ui;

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
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;

public class LotteryResultActivity extends FragmentActivity
{
	private final int resultCodeFirst = 2000;
	private final int resultCodeSecond = 3000;
	/**
	 * Set in each onCreate, so getInstance returns the most recently created screen, or null
	 * before the first one.
	 */
	private static LotteryResultActivity instance;
	private Button mainButton;
	private Button listButton;
	private Button inquiryButton;
	private ProductDetail detail;
	private ImageView infoImage;
	private TextView titleView;
	private TextView pointView;
	/**
	 * Package-visible, unlike the other views, so classes in app.ui can reach it directly.
	 */
	TextView remainingPointView;
	private TextView likeView;
	private TextView descriptionView;
	private TextView deliveryNameView;
	private TextView deliveryAddressView;
	private TextView deliveryCellView;
	private TextView exhaustedPointView;
	private ApplicationMain_NetworkAsyncTask networkTask;

	public static LotteryResultActivity getInstance()
	{
		return instance;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The shared list is created on first use; onDestroy removes this screen again, so the
		// list holds screens between create and destroy.
		final ActivityManager activityStack = ActivityManager.InstanceHolder.instance;
		if (activityStack.activities == null)
		{
			activityStack.activities = new ArrayList<>();
		}
		activityStack.activities.add(this);
		// requestWindowFeature must run before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before the calls below, which pass instance as their context.
		instance = this;
		setContentView(R.layout.bubbleland_lottery_result);
		ErrorMessages.Tracker.track(instance);
		final TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(getResources().getString(R.string.bubbleland_header));
		final ImageView headerButton = (ImageView) findViewById(R.id.header_btn);
		headerButton.setOnClickListener(new FinishClickListener(this));
		final Intent intent = getIntent();
		final Bundle bundle = intent.getExtras();
		// Without extras or a "DETAIL" entry, detail is null and the lines below throw, so the
		// launching screen must supply it.
		this.detail = (ProductDetail) bundle.getParcelable("DETAIL");
		this.infoImage = (ImageView) findViewById(R.id.info_image);
		this.titleView = (TextView) findViewById(R.id.item_title);
		this.pointView = (TextView) findViewById(R.id.item_point);
		this.likeView = (TextView) findViewById(R.id.item_like);
		this.titleView.setText(this.detail.title);
		// A null price shows as 0; otherwise the string must parse as an int, e.g. "12500" becomes
		// 12500 before formatThousands, while a non-numeric price throws and aborts onCreate.
		this.pointView.setText(DateFormatter.formatThousands(Integer.parseInt(this.detail.price == null ? "0" : this.detail.price)));
		this.likeView.setText(this.detail.likeCount);
		UniversalImageLoader.displayImage(instance, this.detail.imageUrl, this.infoImage, UniversalImageLoader.vertical_product_default);
		this.deliveryNameView = (TextView) findViewById(R.id.view_delivery_name);
		this.deliveryAddressView = (TextView) findViewById(R.id.view_delivery_address);
		this.deliveryCellView = (TextView) findViewById(R.id.view_delivery_cell);
		this.descriptionView = (TextView) findViewById(R.id.item_selrcmt);

		// A missing "DESC" gives null, which setText shows as empty text; any exception here is
		// caught and ignored.
		try
		{
			final String description = bundle.getString("DESC");
			this.descriptionView.setText(description);
		}
		catch (Exception e)
		{
		}

		this.inquiryButton = (Button) findViewById(R.id.move_inquiry);
		this.inquiryButton.setOnClickListener(new OpenUserClickListener(this));
		this.exhaustedPointView = (TextView) findViewById(R.id.exhausted_point);
		this.remainingPointView = (TextView) findViewById(R.id.remaining_point);
		// The amount comes from the raw "buyPrice" extra, not from detail.buyPrice.
		this.exhaustedPointView.setText(DateFormatter.formatThousandsText(this.getIntent().getExtras().getString("buyPrice")));
		this.networkTask = new ApplicationMain_NetworkAsyncTask(instance, new AccountPointUpdater(this), new NoOpRunnable(this));
		this.networkTask.execute();
		this.listButton = (Button) findViewById(R.id.move_list);
		this.mainButton = (Button) findViewById(R.id.move_main);
		this.listButton.setOnClickListener(new MoveToMainClickListener(this));
		this.mainButton.setOnClickListener(new ResultClickListener(this));
		new PhotoHelper(instance, this.deliveryNameView, this.deliveryAddressView, this.deliveryCellView);
	}

	@Override
	protected void onDestroy() {
		// Removed from the shared list before the superclass tears the activity down.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// Set before super.onBackPressed finishes the activity, so the caller's onActivityResult
		// receives RESULT_OK.
		this.setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any non-OK result, including the cancel from backing out, ends here.
		if (resultCode != RESULT_OK)
		{
			return;
		}

		switch (requestCode)
		{
		// E.g. requestCode 2000 with RESULT_OK opens ServiceActivity under 3000; when that returns
		// OK, case 3000 hands the delivery views to a new PhotoHelper.
		case resultCodeFirst:
			final Intent intent = new Intent(instance, ServiceActivity.class);
			startActivityForResult(intent, resultCodeSecond);
			break;
		case resultCodeSecond:
			new PhotoHelper(instance, this.deliveryNameView, this.deliveryAddressView, this.deliveryCellView);
			break;
		default:
			break;
		}
	}
}
