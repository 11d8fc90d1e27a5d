/*
 * Screen with a pay tab and a detail tab above a shared content frame. onCreate registers the
 * activity with the shared ActivityManager and labels the tabs and header. It then starts an
 * IndexMapTask whose callbacks are SetCacheRunnable, which stores the task's indexMap in the
 * static paramCache, and the empty IdleRunnable4. Finally it wires the header button and both tab
 * listeners. onDestroy unregisters the activity again.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentActivity extends FragmentActivity{

	/**
	 * Returns the static map that SetCacheRunnable assigns from IndexMapTask's indexMap. Until it
	 * is assigned, the map is null.
	 */
	public static HashMap<String, String> getParamCache()
	{
		return paramCache;
	}

	protected void onCreate(Bundle savedInstanceState) {

		// タイトルを非表示に設定
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, so it runs first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_main);

		ActivityManager manager = ActivityManager.InstanceHolder.instance;

		if (manager.activities == null)
		{
			manager.activities = new ArrayList<>();
		}

		manager.activities.add(PaymentActivity.this);

		// キャッシュ
		content = (FrameLayout) findViewById(R.id.content);

		payView = (RelativeLayout) findViewById(R.id.pay_view);
		payTitle = (TextView) payView.findViewById(R.id.text);
		payTitle.setText(getString(R.string.money_zhifubao));

		detailView = (RelativeLayout) findViewById(R.id.detail_view);
		detailTitle = (TextView) detailView.findViewById(R.id.text);
		detailTitle.setText(getString(R.string.money_detail));

		this.loadTask = new IndexMapTask(
				this,
				new SetCacheRunnable(this),
				new IdleRunnable4(this)
		);
		this.loadTask.execute();

		((TextView) findViewById(R.id.header_title)).setText(getString(R.string.money_title));

		((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new FinishOnClickListener2(this));

		this.payView.setOnClickListener(new TabSwitchListener(this));
		this.detailView.setOnClickListener(new AltTabSwitchListener(this));

		// Fires the pay tab's listener once, so the screen opens in the same state as after
		// tapping that tab.
		this.payView.performClick();
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Static, so it outlives this activity and is shared by every instance.
	 */
	static HashMap<String, String> paramCache;

	// ---------------------------------------------------------
	//タブ
	// ---------------------------------------------------------
	RelativeLayout payView;
	RelativeLayout detailView;

	FrameLayout content;

	TextView payTitle;
	TextView detailTitle;

	PaymentFragment payList;
	DeliveryFragment detailAdapter;

	IndexMapTask loadTask;
}
