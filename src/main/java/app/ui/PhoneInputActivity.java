/*
 * Signup screen where the user enters a phone number. onCreate adds the activity to the shared
 * ActivityManager list and wires the back button, the underlined terms button (which opens
 * TermsActivity) and the confirm button (PhoneSendClickListener). It also fills the country
 * spinner from CountryCodes, preselecting the locale's country, and prefills the number from the
 * device. getFullPhoneNumber joins countryCode with the typed number. An OK result for request
 * code 2300 is passed back to the caller before the screen closes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Phone number input screen. Allows user to input a phone number for signup.
 */
public class PhoneInputActivity extends Activity {

	/**
	 * Set in onCreate and returned by getInstance for code that has no reference to the screen.
	 */
	private static PhoneInputActivity instance = null;

	public static PhoneInputActivity getInstance() {
		return instance;
	}

	// view variables
	private Spinner countrySpinner;
	EditText phoneInput;

	// country code
	String countryCode;

	private final int requestCode = 2300;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActivityManager A = ActivityManager.InstanceHolder.instance;
		if (A.activities == null) {
			A.activities = new ArrayList<Activity>();
		}
		A.activities.add(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.phone_codenum);
		TextView titleText = (TextView) this.findViewById(R.id.header_title);
		titleText.setText(this.getResources().getString(
				R.string.inputphonenumber_header));
		ImageView backButton = (ImageView) this.findViewById(R.id.header_btn);
		backButton.setOnClickListener(new ViewBackClickListener(this));

		Button termsButton = (Button) findViewById(R.id.access_terms_btn);
		termsButton.setOnClickListener(new TermsClickListener(this));
		termsButton.setText(Html.fromHtml("<p><u>"
				+ getResources().getString(R.string.button_access_terms)
				+ "</u></p>"));

		countrySpinner = (Spinner) findViewById(R.id.select_country_code);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			countrySpinner.setGravity(Gravity.RIGHT);
		}
		phoneInput = (EditText) findViewById(R.id.input_phonenumber);
		Button confirmButton = (Button) findViewById(R.id.confirm);

		confirmButton.setOnClickListener(new PhoneSendClickListener(this));

		setupCountrySpinner();

		// Prefills the device's line number; the field is empty when the lookup throws.
		phoneInput.setText(getDevicePhoneNumber());

	}

	private void setupCountrySpinner() {
		countrySpinner.setPrompt(getResources().getString(
				R.string.spinner_countrycode_prompt));
		ArrayList<String> countries = CountryCodes.getCountryLabels();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_center, countries);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		countrySpinner.setAdapter(adapter);

		// Select the first spinner item that starts with the locale's display
		// country.
		String defaultCountry = Locale.getDefault().getDisplayCountry();
		// Picks the first label that starts with the locale's display country; for example,
		// "Japan" selects the first "Japan…" entry. If none matches, the spinner keeps its first
		// item.
		for (int i = 0; i < countries.size(); i++) {
			if (countries.get(i).startsWith(defaultCountry)) {
				countrySpinner.setSelection(i);
				break;
			}
		}

		countrySpinner
				.setOnItemSelectedListener(new CountryCodeSelectListener(this));
	}

	/**
	 * Method to attempt to get the phone number of the device.
	 * 
	 * @return the phone number, or empty
	 */
	private String getDevicePhoneNumber() {
		try {
			// Any exception, such as a denied phone-state permission, falls through to the empty
			// string; a null from getLine1Number is returned as it is.
			TelephonyManager myTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String number = myTelephonyManager.getLine1Number();
			return number;
		} catch (final Exception e) {
			return "";
		}
	}

	/**
	 * Method to get the entered phone number prefixed with the country code.
	 * 
	 * @return the full phone number
	 */
	final String getFullPhoneNumber() {

		// With countryCode "44", the input "4407700900123" loses the "44" and then the leading
		// "0", giving "447700900123"; "07700900123" gives the same result.
		String number = phoneInput.getText().toString();
		try {
			if (number.startsWith(countryCode)) {
				number = number.substring(countryCode.length());
			}
			// An empty input makes substring(0, 1) throw, so the fallback below returns
			// countryCode alone.
			if ("0".equals(number.substring(0, 1))) {
				number = number.substring(1);
			}
			number = countryCode + number;
			return number;
		} catch (final Exception e) {
			// Fall back to prefixing the number as it is.
		}
		number = countryCode + number;
		return number;

	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results leave the screen open; any OK result closes it, and only
		// 2300 also reports RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 2300:
			setResult(RESULT_OK);
			break;
		}
		onBackPressed();
	}
}
