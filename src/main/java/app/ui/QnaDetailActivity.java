/*
 * Shows a question form: the user ID from the intent's "userID" extra in a read-only field, title
 * and content inputs, and a category spinner. onCreate builds the views, and setupCategorySpinner
 * fills the spinner from two parallel string arrays and attaches a selection listener that
 * receives this activity. The register button gets a submit listener that also holds this
 * activity. onDestroy takes the activity off the shared list.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

/**
 * Question form screen; it adds itself to ActivityManager, and getInstance returns the most recently
 * created instance.
 */
public class QnaDetailActivity extends Activity {
	private static QnaDetailActivity instance = null;

	private EditText userIdEdit;
	EditText titleEdit;
	EditText contentEdit;
	private Button registerButton;
	private Spinner typeSpinner = null;
	private String userId;

	String category;

	public static QnaDetailActivity getInstance() {
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 忽略配置变化
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager stack = ActivityManager.InstanceHolder.instance;
		// The shared list is created on first use by whichever activity is created first.
		if (stack.activities == null) {
			stack.activities = new ArrayList<>();
		}
		stack.activities.add(this);
		// Window features must be requested before setContentView, which is why this comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		instance = this;
		setContentView(R.layout.setting_qna_details);

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(getResources().getString(R.string.question_header));
		ImageView btn = (ImageView) findViewById(R.id.header_btn);
		btn.setOnClickListener(new BackKeyClickListener(this));

		userIdEdit = (EditText) findViewById(R.id.question_sender_userid_edittxt);
		titleEdit = (EditText) findViewById(R.id.question_title_edittxt);
		contentEdit = (EditText) findViewById(R.id.question_content_edittxt);
		// Turning off focus in touch mode keeps the user ID from being edited by tapping.
		userIdEdit.setFocusableInTouchMode(false);

		Intent iIntent = getIntent();
		Bundle iBundle = iIntent.getExtras();
		// The launching intent must carry extras; otherwise getExtras returns null and this line
		// throws.
		userId = iBundle.getString("userID");
		userIdEdit.setText(userId);
		
		
		RelativeLayout linear = (RelativeLayout)findViewById(R.id.question_type_spin);
		typeSpinner = (Spinner)linear.findViewById(R.id.spin_dropdown);

		setupCategorySpinner();
		
		registerButton = (Button) findViewById(R.id.question_register_btn);
		registerButton.setOnClickListener(new QnaSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	final String setupCategorySpinner() {
		
		// The adapter gets the static instance, which onCreate has already set to this activity.
		SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(instance);

		String[] spinnerValues = getResources().getStringArray(R.array.array_category_qna_value);
		String[] spinnerKeys = getResources().getStringArray(R.array.array_category_qna_key);

		// Keys and values are paired by index, so the key array must be at least as long as the
		// value array, or this loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < spinnerValues.length; i++) {
			SettingStore item = new SettingStore(spinnerKeys[i], spinnerValues[i]);
			spinnerAdapter.items.add(item);
		}

		typeSpinner.setAdapter(spinnerAdapter);
		typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		
		// The return value is whatever the category field holds at call time, and onCreate does
		// not use it.
		return category;
	}

}
