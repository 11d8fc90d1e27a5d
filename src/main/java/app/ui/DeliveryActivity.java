/*
 * Delivery-address form. onCreate builds a shipping-type spinner and three dependent list
 * spinners, then loads the first list level through ListFetchTask, logging in first when needed.
 * Each spinner has its own selection listener. The register button passes the fields and the
 * stored province, city and district to DeliverySubmitListener, which sends them. The activity
 * registers with ActivityManager, and a static instance lets callbacks reach it.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class DeliveryActivity extends FragmentActivity
{
	EditText nameEdit;
	EditText phone1Edit;
	EditText phone2Edit;
	EditText phone3Edit;
	Spinner typeSpinner1;
	Spinner typeSpinner2;
	Spinner typeSpinner3;
	Spinner typeSpinner4;
	EditText address1Edit;
	EditText address2Edit;
	private Button registerButton;
	private final String zeroCode = "0";
	private final String oneCode = "1";
	private final String twoCode = "2";
	/**
	 * province, city and district start null and are required before submitting.
	 * DeliverySubmitListener stops with a message while any of them is null or empty.
	 */
	String province = null;
	String city = null;
	String district = null;
	
	/**
	 * Set in onCreate and never cleared. Popups and ListFetchTask use it as their context.
	 */
	static DeliveryActivity instance;
	public static DeliveryActivity getInstance() { return instance; }
	
	ListFetchTask loadTask;	
	NetworkTask submitTask;
	LoginTask deliveryTypesTask;
	
	@Override
	public void onCreate(final Bundle savedBundle)
	{
		super.onCreate(savedBundle);
		// finishAll leaves the list null, so a new list is created here before this activity is
		// added.
		if (ActivityManager.InstanceHolder.instance.activities == null) ActivityManager.InstanceHolder.instance.activities = new ArrayList<Activity>();
		ActivityManager.InstanceHolder.instance.activities.add(this);		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.delivery_main);
		instance = this;
		ErrorMessages.Tracker.track(this);
		
		TextView title = (TextView) findViewById(R.id.header_title);		
		title.setText(getResources().getString(R.string.delivery_header));
		((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener8(this));
				
		nameEdit = (EditText) findViewById(R.id.delivery_name);
		
		phone1Edit = (EditText) findViewById(R.id.delivery_phone1);
		
		phone2Edit = (EditText) findViewById(R.id.delivery_phone2);
		
		phone3Edit = (EditText) findViewById(R.id.delivery_phone3);
		
		RelativeLayout spinnerLayout1 = (RelativeLayout) findViewById(R.id.delivery_shipping1);		
		typeSpinner1 = (Spinner) spinnerLayout1.findViewById(R.id.spin_dropdown);
		// Only the first spinner gets its entries from a resource array. Position 0 of this
		// spinner counts as no selection when the form is submitted.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.array_address_type, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner1.setAdapter(adapter);
		
		RelativeLayout spinnerLayout2 = (RelativeLayout) findViewById(R.id.delivery_shipping2);		
		typeSpinner2 = (Spinner) spinnerLayout2.findViewById(R.id.spin_dropdown);
		
		RelativeLayout spinnerLayout3 = (RelativeLayout) findViewById(R.id.delivery_shipping3);		
		typeSpinner3 = (Spinner) spinnerLayout3.findViewById(R.id.spin_dropdown);
	
		RelativeLayout spinnerLayout4 = (RelativeLayout) findViewById(R.id.delivery_shipping4);		
		typeSpinner4 = (Spinner) spinnerLayout4.findViewById(R.id.spin_dropdown);
		
		address1Edit = (EditText) findViewById(R.id.delivery_address1);
		
		address2Edit = (EditText) findViewById(R.id.delivery_address2);
		
		registerButton = (Button) findViewById(R.id.delivery_register_btn);
		
		typeSpinner1.setOnItemSelectedListener(new JobSpinnerListener(this));

		typeSpinner2.setOnItemSelectedListener(new SpinnerSelectListener(this));

		typeSpinner3.setOnItemSelectedListener(new OptionSpinnerListener(this));

		typeSpinner4.setOnItemSelectedListener(new OptionSpinnerSelectListener(this));

		registerButton.setOnClickListener(new DeliverySubmitListener(this));
		
		// With loggedIn set, the first-level list loads at once with codes "0" and "0".
		// Otherwise a LoginTask runs first, with OuterRunnable and ErrorDialogRunnable3 as its
		// callbacks.
		if (BaseRequest.loggedIn) this.loadDeliveryTypes(typeSpinner2, zeroCode, zeroCode);
		else 
		{				
			deliveryTypesTask = new LoginTask(this, new OuterRunnable(this), new ErrorDialogRunnable3(this));
			deliveryTypesTask.execute();
		}
		
		// Each of the three dependent spinners starts with a single placeholder entry and its own
		// prompt until real entries are loaded.
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item);
		adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
		adapter2.add(getString(R.string.delivery_type1));
		typeSpinner2.setPrompt(getString(R.string.delivery_type1_prompt));
		typeSpinner2.setAdapter(adapter2);
		
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item);
		adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
		adapter3.add(getString(R.string.delivery_type2));
		typeSpinner3.setPrompt(getString(R.string.delivery_type2_prompt));
		typeSpinner3.setAdapter(adapter3);
		
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item);
		adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
		adapter4.add(getString(R.string.delivery_type3));
		typeSpinner4.setPrompt(getString(R.string.delivery_type3_prompt));
		typeSpinner4.setAdapter(adapter4);
		
	}

	@Override
	protected void onDestroy() {
		// Removes every entry for this activity, so the manager does not keep a destroyed
		// activity.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
	}
	
	/**
	 * Static entry point that starts the first-level load with codes "0" and "0", the same call
	 * onCreate makes when already logged in.
	 */
	static void loadFirstDeliveryTypes(final DeliveryActivity activity)
	{
		activity.loadDeliveryTypes(activity.typeSpinner2, activity.zeroCode, activity.zeroCode);
	}
	
	final void loadDeliveryTypes(final Spinner spinner, final String gubun1, final String gubun2)
	{
		// Each call replaces loadTask. The success and failure runnables both receive gubun1 and
		// the target spinner, so they know which level and spinner the result belongs to.
		loadTask = new ListFetchTask(instance, gubun1, gubun2, new DeliverySpinnerRunnable(this, gubun1, spinner), new DeliveryDialogRunnable(this, gubun1, spinner));		
		loadTask.execute();
	}
}
