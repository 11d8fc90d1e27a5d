package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Asynchronous task that posts to the server to request verification.
 */
public final class VerifyCodeTask extends AsyncTask {

	private ApiRequest request = null;
	private LoadingDialog progressDialog;

	private TimerStarter onSuccess;
	private RerequestPinDialogRunnable onFailure;

	private ConfirmCodeActivity activity;

	/**
	 * Runs off the UI thread. It returns the response string, or an exception message on failure.
	 */
	protected final Object doInBackground(final Object... params) {
		return performRequest();
	}

	String errorMessage;
	private String resultCode;

	protected final void onPostExecute(final Object result) {
		final String jsonData = (String) result;
		try {
			// The loading flag is cleared even if dismissing the dialog throws.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (final Exception e) {
			LoadingDialog.showing = false;
		}
		try {
			// Every failure below is signalled by throwing, so all error paths end in the same
			// catch block.
			if (jsonData == null) {
				errorMessage = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			// The raw result is first matched as a known error key, since performRequest may
			// return an exception message instead of JSON.
			if (ErrorCodeMap.messageMap.containsKey(jsonData)) {
				errorMessage = activity.getResources().getString(
						ErrorCodeMap.messageMap.get(jsonData).intValue());
				throw new Exception();
			}
			// An empty JSON object counts as a failure.
			if (new JSONObject(jsonData).length() == 0) {
				throw new Exception();
			}
			final JSONObject resultJSON = new JSONObject(jsonData);
			// Parse response code.
			if (resultJSON.has("resultCode")) {
				resultCode = resultJSON.getString("resultCode");
			}
			// Parse error message.
			if (resultJSON.has("description")) {
				errorMessage = resultJSON
						.getString("description");
			}
			// Switch statement to handle responses.
			switch (Integer.parseInt(resultCode)) {
			case 0:
				if (onSuccess != null) {
					onSuccess.run();
				}
				break;
			// Code 99 resets the session flag and is still treated as a failure.
			case 99:
				BaseRequest.loggedIn = false;
				throw new Exception();
			default:
				throw new Exception();
			}
		} catch (final Exception e) {
			// Any message set earlier is kept, including the server description. The generic text
			// is used only when none was set.
			if (errorMessage == null) {
				errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			if (onFailure != null) {
				onFailure.run();
			}
		}
	}

	/**
	 * Constructs a new {@code AsyncTask} that will send the phone number to
	 * the server.
	 * 
	 * @param activity
	 *            the parent screen
	 * @param phoneNumber
	 *            the phone number inputed
	 * @param onSuccess
	 *            a {@code Runnable} to run on success
	 * @param onFailure
	 *            a {@code Runnable} to run on failure
	 */
	public VerifyCodeTask(ConfirmCodeActivity activity, String phoneNumber,
			TimerStarter onSuccess, RerequestPinDialogRunnable onFailure) {
		// Runs at construction, not at execute: the phone number is saved to settings first, with
		// null stored as "".
		final AccountState accountState = new AccountState();
		accountState.account = activity;
		SettingData settingData = new SettingData();
		if (phoneNumber == null) {
			settingData.mobile = "";
		} else {
			settingData.mobile = phoneNumber;
		}
		SettingStore.saveAppInfo(activity, settingData);
		request = new ApiRequest(accountState, null);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	protected final void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (final Exception e) {
			LoadingDialog.showing = false;
		}
	}

	/**
	 * Any exception yields its message, which onPostExecute matches against ErrorCodeMap. A null
	 * message takes the JSONDATA_NULL branch.
	 */
	private String performRequest() {
		try {
			final JSONObject jsonData = request.buildSignedPayload();
			final String response = JsonPoster.postJson(activity, jsonData);
			return request.parseResponse(response);
		} catch (final Exception e) {
			return e.getMessage();
		}
	}
}
