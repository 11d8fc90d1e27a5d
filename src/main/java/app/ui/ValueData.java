/*
 * Settings screen that shows the installed app version, a back button and a terms link, and starts
 * a ProfileLoadTask when created. It adds itself to the shared ActivityManager list on create,
 * removes itself on destroy, and keeps a static reference for getInstance. The task's callbacks
 * read loadTask, upVersionButton and layoutUpVersion, so these must be set before execute runs.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class ValueData extends Activity {

	private static ValueData instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager manager = ActivityManager.InstanceHolder.instance;
		// The first activity to register creates the shared list.
		if (manager.activities == null) {
			manager.activities = new ArrayList<>();
		}
		manager.activities.add(this);
		// Android requires requestWindowFeature before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_pointmeinfo_main);
		// Set before the task is built, because the task and ShowPopupRunnable use this instance.
		instance = this;

		TextView mTxt = (TextView) findViewById(R.id.header_title);
		mTxt.setText(getResources().getString(
				R.string.pointmeinformation_header));

		ImageView mBtn = (ImageView) findViewById(R.id.header_btn);
		mBtn.setOnClickListener(new PointMeBackClickListener(this));

		TextView nowVersionTxt = (TextView) findViewById(R.id.item_txt_nowversion);
        nowVersionTxt.setText(SettingStore.loadAppInfo(getBaseContext()).appVer);

        layoutUpVersion = (RelativeLayout) findViewById(R.id.layout_upversion);
        upVersionButton = (Button) findViewById(R.id.item_btn_upversion);
        
        RelativeLayout termsLayout = (RelativeLayout) findViewById(R.id.accessterms);
		termsLayout.setOnClickListener(new AccessTermsClickListener(this));
		
		loadTask = new ProfileLoadTask(instance, new VersionUpdateRunnable(this), new ShowPopupRunnable(this));
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	RelativeLayout layoutUpVersion;
	Button upVersionButton;
	ProfileLoadTask loadTask;
	
	public static ValueData getInstance() {
		return instance;
	}
}
