/*
 * Fetches version information for the ValueData screen in the background, sending the installed
 * app version from SettingStore. A LoadingDialog is shown before the call and dismissed after it,
 * and the shared LoadingDialog.showing flag follows it. On result code 0 the reply is parsed into
 * result with ApiRequest.parseVersion and onSuccess runs. Every other outcome runs onFailure with
 * message set, and code 99 also clears BaseRequest.loggedIn. The callbacks read result and message
 * from this task.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ProfileLoadTask extends AsyncTask {

	private ValueData activity;

	private VersionUpdateRunnable onSuccess;

	private ShowPopupRunnable onFailure;

	private LoadingDialog progressDialog = null;

	private ApiRequest request = null;

	TextPairParcelable result;

	String message;

	private String resultCode;

	public ProfileLoadTask(ValueData activity,
			VersionUpdateRunnable onSuccess, ShowPopupRunnable onFailure) {
		ValueHolder holder = new ValueHolder();
		holder.activity = activity;
		holder.version = SettingStore.loadAppInfo(activity).appVer;
		request = new ApiRequest(holder);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	protected void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (Exception e) {
			// If the dialog cannot be shown, the shared flag is reset so that no dialog is assumed
			// open.
			LoadingDialog.showing = false;
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadData();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String jsonData = (String) result;
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		try {
			if (jsonData == null) {
				message = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			if (ErrorCodeMap.messageMap.containsKey(jsonData)) {
				message = activity.getResources().getString(
						ErrorCodeMap.messageMap.get(jsonData));
				throw new Exception();
			}
			// An empty object such as {} parses without error but is still treated as a failure.
			if (new JSONObject(jsonData).length() == 0) {
				throw new Exception();
			} else {
				JSONObject json = new JSONObject(jsonData);
				if (json.has("resultCode")) {
					resultCode = json.getString("resultCode");
				}
				if (json.has("description")) {
					message = json.getString("description");
				}
				if (Integer.parseInt(resultCode) != 0) {
					if (Integer.parseInt(resultCode) == 99) {
						BaseRequest.loggedIn = false;
					}
					throw new Exception();
				} else {
					// VersionUpdateRunnable reads this field and does nothing when it is null.
					this.result = ApiRequest.parseVersion(json);
					if (onSuccess != null) {
						onSuccess.run();
					}
				}
			}
		} catch (Exception e) {
			if (message == null) {
				message = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			if (onFailure != null) {
				onFailure.run();
			}
		}
	}

	private String loadData() {
		try {
			final JSONObject root = request.buildSignedPayload();
			final String response = JsonPoster.postJson(activity, root);
			return request.parseResponse(response);
		} catch (Exception e) {
			return e.getMessage();
		}
	}
}
