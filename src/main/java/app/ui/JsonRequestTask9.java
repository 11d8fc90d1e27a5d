/*
 * AsyncTask that posts one signed JSON request and sends the reply to one of three callbacks.
 * onPreExecute shows a LoadingDialog. doInBackground builds the payload with ApiRequest and posts
 * it through JsonPoster. onPostExecute closes the dialog, sets resultMessage and runs the success,
 * relogin or failure callback according to the reply's resultCode. The static
 * LoadingDialog.showing flag is true while the dialog is up.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Build;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

// JSON API request task
public final class JsonRequestTask9 extends AsyncTask<Object, Object, String> {
	private LoadingDialog progressDialog = null;
	private ApiRequest request = null;
	private BaseContext activity;
	private SuccessCallback2 successCallback;
	private FailureCallback2 failureCallback;
	private ReloginCallback reloginCallback;
	String resultMessage;
	private String resultCode;

	public JsonRequestTask9(BaseContext activity, String url, String params,
			SuccessCallback2 successCallback, FailureCallback2 failureCallback,
			ReloginCallback reloginCallback) {
		// Each argument goes to a specific RequestInfo field: url goes to title, params to method,
		// and Build.MODEL to body.
		RequestInfo requestParams = new RequestInfo();
		requestParams.result = activity;
		requestParams.title = url;
		requestParams.url = "0000";
		requestParams.method = params;
		requestParams.body = Build.MODEL;
		this.request = new ApiRequest(requestParams, null);
		this.activity = activity;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
		this.reloginCallback = reloginCallback;
	}

	@Override
	protected void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (Exception ignored) {
			// If showing the dialog throws, the flag is reset so it does not report a dialog that
			// never appeared.
			LoadingDialog.showing = false;
		}
	}

	@Override
	protected String doInBackground(Object... params) {
		return requestData();
	}

	@Override
	protected void onPostExecute(String response) {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (Exception ignored) {
			LoadingDialog.showing = false;
		}

		try {
			// The response is null when the parse returned null or when requestData caught an
			// exception that had no message.
			if (response == null) {
				resultMessage = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}

			// An exception message that is a key of ErrorCodeMap.messageMap is turned into its
			// mapped string resource.
			if (ErrorCodeMap.messageMap.containsKey(response)) {
				resultMessage = activity.getResources().getString(
						ErrorCodeMap.messageMap.get(response));
				throw new Exception();
			}

			JSONObject json = new JSONObject(response);
			if (json.length() == 0) {
				throw new Exception();
			}

			json = new JSONObject(response);
			if (json.has("resultCode")) {
				resultCode = json.getString("resultCode");
			}

			if (json.has("description")) {
				resultMessage = json.getString("description");
			}

			// resultCode stays null if the reply lacks it, and parseInt(null) throws
			// NumberFormatException, which leads to the failure branch. A code of 0 is success. A
			// code of 99 clears BaseRequest.loggedIn and runs the relogin callback. Any other code
			// fails.
			if (Integer.parseInt(resultCode) == 0) {
				if (successCallback != null) {
					successCallback.run();
				}
			} else if (Integer.parseInt(resultCode) == 99) {
				BaseRequest.loggedIn = false;
				if (reloginCallback != null) {
					reloginCallback.run();
				}
			} else {
				throw new Exception();
			}

		} catch (Exception ignored) {
			// A generic message is filled in only when no earlier step set one, so a mapped error
			// or the server's description is kept.
			if (resultMessage == null) {
				resultMessage = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			if (failureCallback != null) {
				failureCallback.run();
			}
		}
	}

	private String requestData() {
		try {
			JSONObject jsonData = request.buildSignedPayload();
			String response = JsonPoster
					.postJson(activity, jsonData);
			return request.parseResponse(response);
		} catch (Exception e) {
			// Returning the message instead of throwing passes it to onPostExecute, which matches
			// it against the error map.
			return e.getMessage();
		}
	}
}
