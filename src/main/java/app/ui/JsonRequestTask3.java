/*
 * Sends an ApiRequest built from a user id in the background and reports the result through two
 * callbacks. A LoadingDialog is shown before the call and dismissed after it, and the shared
 * LoadingDialog.showing flag follows it. Result code 0 runs onSuccess. Any other code, a null or
 * empty reply, or a reply that matches an ErrorCodeMap key runs onFailure with message set. Code
 * 99 also clears BaseRequest.loggedIn before the failure path runs.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestTask3 extends AsyncTask {

	private FragmentActivity activity;

	private RefreshRunnable onSuccess;

	private ShowPopUpRunnable2 onFailure;

	private LoadingDialog progressDialog = null;

	private ApiRequest request = null;

	public String message;

	private String resultCode;

	public JsonRequestTask3(FragmentActivity activity, String userId,
			RefreshRunnable onSuccess, ShowPopUpRunnable2 onFailure) {
		ActivityHolder2 holder = new ActivityHolder2();
		holder.activity = activity;
		// The user id is carried in the holder's label field, and the second ApiRequest argument
		// is passed as null.
		holder.label = userId;
		request = new ApiRequest(holder, null);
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
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchResponse();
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
				// Unlike FriendListTask, code 99 here goes down the ordinary failure path, so
				// onFailure also runs when the session has expired.
				if (Integer.parseInt(resultCode) != 0) {
					if (Integer.parseInt(resultCode) == 99) {
						BaseRequest.loggedIn = false;
					}
					throw new Exception();
				} else {
					if (onSuccess != null) {
						onSuccess.run();
					}
				}
			}
		} catch (Exception e) {
			// Only when neither a description nor mapped error text was set does message fall back
			// to the generic ErrorMessages text.
			if (message == null) {
				message = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			if (onFailure != null) {
				onFailure.run();
			}
		}
	}

	private String fetchResponse() {
		try {
			final JSONObject requestJson = request.buildSignedPayload();
			final String jsonResponse = JsonPoster.postJson(activity, requestJson);
			return request.parseResponse(jsonResponse);
		} catch (Exception e) {
			return e.getMessage();
		}
	}
}
