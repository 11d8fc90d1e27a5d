/*
 * Login screen. onCreate adds the activity to the shared ActivityManager list, keeps the soft
 * keyboard hidden, reads an optional TYPE extra into loginType, and wires the back, find-password,
 * sign-up and login buttons. LoginClickListener uses isInputFilled and the two input fields to
 * start LoginTask2. startNetworkTask runs the main network task with MenuNavigationRunnable and
 * NetworkTaskFailureRunnable as its callbacks. An OK result for request code 2300 opens
 * ApplicationMainActivity, finishes the instance held in ApplicationMainActivity.App_Main, and
 * closes this screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

import java.util.ArrayList;

public class LoginActivity extends Activity {

	/**
	 * Set in onCreate; it serves as the context for popups, tasks and the intent built in
	 * onActivityResult.
	 */
	static LoginActivity instance = null;

	public static LoginActivity getInstance() {
		return instance;
	}

	// view variables
	private Button findPasswordButton, signUpButton, loginButton;
	/**
	 * Package-visible because LoginClickListener reads both fields directly.
	 */
	EditText idInput, passwordInput;
	LoginTask2 loginTask;
	ApplicationMain_NetworkAsyncTask networkTask;
	MenuType loginType = MenuType.DEFAULT;

	private final int requestCode = 2300;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		final ActivityManager A = ActivityManager.InstanceHolder.instance;
		if (A.activities == null) {
			A.activities = new ArrayList<Activity>();
		}
		A.activities.add(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		setContentView(R.layout.login_main);

		ImageView backButton = (ImageView) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackClickListener18(this));

		findPasswordButton = (Button) this.findViewById(R.id.find_password);

		signUpButton = (Button) this.findViewById(R.id.sign_up);
		loginButton = (Button) this.findViewById(R.id.login_confirm);
		idInput = (EditText) this.findViewById(R.id.id_inputbox);
		passwordInput = (EditText) this.findViewById(R.id.pw_inputbox);

		try {
			// When there are no extras, the exception is swallowed and loginType keeps its
			// MenuType.DEFAULT value.
			loginType = (MenuType) this.getIntent().getExtras()
					.get("TYPE");
			new StringBuilder("Next_Method_Of_Execution : ").append(loginType);
		} catch (Exception e) {
		}
		findPasswordButton
				.setOnClickListener(new OpenFindPasswordClickListener(this));
		signUpButton.setOnClickListener(new OpenActivityClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Starts the main network task for the given screen.
	 */
	static void startNetworkTask(LoginActivity activity) {
		activity.networkTask = new ApplicationMain_NetworkAsyncTask(instance,
				new MenuNavigationRunnable(activity),
				new NetworkTaskFailureRunnable(activity));
		activity.networkTask.execute();
	}

	/**
	 * Returns whether both the id and the password were entered.
	 */
	static boolean isInputFilled(LoginActivity activity) {
		// Returns true only when both fields hold at least one character; for example, id "a" with
		// an empty password gives false.
		if (activity.idInput.getText().toString().length() == 0) {
			return false;
		}
		return activity.passwordInput.getText().toString().length() != 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != RESULT_OK) {
			return;
		}
		// Only request code 2300 is handled; other OK results are ignored.
		switch (requestCode) {
		case 2300:
			Intent intent = new Intent(instance, ApplicationMainActivity.class);
			startActivity(intent);
			((ApplicationMainActivity) ApplicationMainActivity.App_Main).finish();
			LoginActivity.this.finish();
			break;
		}

	}
}
