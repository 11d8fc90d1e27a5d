/*
 * Screen where the user types the code sent to their phone during signup. onCreate adds the
 * activity to the shared ActivityManager list, fills the labels from the MOBILE extra and calls
 * sendCode, whose VerifyCodeTask runs TimerStarter on a success reply to start the countdown. The
 * confirm button goes to PincodeClickListener, and startPinCheck sends the typed code through
 * ServerRequestTask3, with NavigateAfterTimeout and ShowVerificationPopupRunnable as its
 * callbacks. NavigateAfterTimeout opens AccountCreateActivity with request code 2300; an OK result
 * for it is passed back to this screen's caller before the screen closes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

import java.util.ArrayList;

/**
 * Phone number confirmation screen. Allows user to input the code sent to the
 * phone number for signup.
 */
public class ConfirmCodeActivity extends Activity {

	/**
	 * Set in onCreate, so it always points at the most recently created screen; the static helpers
	 * use it as the dialog and task context.
	 */
	static ConfirmCodeActivity instance = null;

	public static ConfirmCodeActivity getInstance() {
		return instance;
	}

	// view variables
	private Button confirmButton;
	/**
	 * Static so that startPinCheck can read the typed code without going through an instance.
	 */
	public static EditText codeInput;
	private String mobile;

	/**
	 * Same value as the case in onActivityResult and the request code that NavigateAfterTimeout
	 * passes.
	 */
	private final int requestCode = 2300;

	// For count-down timer
	private int tickMillis = 1000;

	/**
	 * Field initializers run in order, so tickMillis is already 1000 here: the timer lasts 1000 ×
	 * 180 = 180000 ms (three minutes) and ticks once a second, and maxCount also fills the limit
	 * label.
	 */
	int maxCount = 180;
	VerificationCountDownTimer countDownTimer = new VerificationCountDownTimer(
			this, tickMillis * maxCount, tickMillis);
	TextView limitLabel;
	private TextView phoneLabel;

	ServerRequestTask3 verifyTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared list is created on first use; onDestroy removes this entry again.
		final ActivityManager A = ActivityManager.InstanceHolder.instance;
		if (A.activities == null) {
			A.activities = new ArrayList<Activity>();
		}
		A.activities.add(this);
		// Must come before setContentView, or Android refuses to change the window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.phone_condenum_confirm);
		TextView titleText = (TextView) this.findViewById(R.id.header_title);
		titleText.setText(this.getResources().getString(
				R.string.inputpincode_header));
		ImageView backButton = (ImageView) this.findViewById(R.id.header_btn);
		backButton.setOnClickListener(new BackClickListener(this));
		// The starting intent must carry extras with a MOBILE string; getExtras() returns null
		// when there are none.
		Bundle extras = getIntent().getExtras();
		mobile = extras.getString("MOBILE");

		confirmButton = (Button) findViewById(R.id.confirm);
		codeInput = (EditText) findViewById(R.id.input_code);
		limitLabel = (TextView) findViewById(R.id.limite);
		limitLabel.setText(String.format(
				getString(R.string.message_inputnumber_count), maxCount));
		phoneLabel = (TextView) findViewById(R.id.label_phone);
		phoneLabel.setText(String.format(
				getString(R.string.message_send_phonenumber), mobile));

		// The code is requested as soon as the screen opens; the countdown starts only after the
		// server replies with result code 0.
		sendCode();

		confirmButton.setOnClickListener(new PincodeClickListener(this));
	}

	/**
	 * Shows a one-button dialog with the phone message.
	 */
	static void showPhoneMessageDialog(ConfirmCodeActivity activity) {
		final MultiDialog dialog = new MultiDialog(instance,
				ButtonType.Button_ONE);
		dialog.setTitle(activity.getString(R.string.dialog_header));
		dialog.setMessage(activity.getString(R.string.phone6));
		dialog.setOneButton(activity.getString(R.string.dialog_button_ok),
				new PhoneMessageOkListener(activity, dialog));
		dialog.show();
	}

	/**
	 * Starts the task that checks the entered code.
	 */
	static void startPinCheck(ConfirmCodeActivity activity) {
		activity.verifyTask = new ServerRequestTask3(instance, codeInput
				.getText().toString(), new NavigateAfterTimeout(activity),
				new ShowVerificationPopupRunnable(activity));
		activity.verifyTask.execute();
	}

	VerifyCodeTask codeTask;

	final void sendCode() {
		codeTask = new VerifyCodeTask(ConfirmCodeActivity.getInstance(),
				mobile, new TimerStarter(this),
				new RerequestPinDialogRunnable(this));
		codeTask.execute();
	}

	@Override
	public void onDestroy() {
		// The timer is cancelled so that it stops ticking once the screen is gone.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
		countDownTimer.cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results leave the screen open; any OK result closes it, and only
		// 2300 also reports RESULT_OK to the caller.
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
