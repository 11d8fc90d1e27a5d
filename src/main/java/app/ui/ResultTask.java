/*
 * Posts a signed request built from two strings and reads the JSON reply. On code 0 it parses a
 * ProductItem into parsedResult and runs onSuccess. Any other code, a null reply, an empty object
 * or a parse error runs onFailure, with errorMessage filled in. A loading dialog is shown for the
 * whole request, and the shared LoadingDialog.showing flag follows it.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ResultTask extends AsyncTask {

	private LoadingDialog progressDialog = null;
	private FragmentActivity activity;
	private Request request = null;
	private Runnable onSuccess;
	private Runnable onFailure;
	/**
	 * Set only on code 0, before onSuccess runs, so success callbacks can read it.
	 */
	public ProductItem parsedResult;
	private String resultCode;
	public String errorMessage;

	public ResultTask(final FragmentActivity activity,
								       final String platform, final String lang, final Runnable onSuccess,
								       final Runnable onFailure) {
		RequestBuilder params = new RequestBuilder();
		params.activity = activity;
		// The platform goes into params.title and lang into params.content.
		params.title = platform;
		params.content = lang;
		request = new Request(params);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	protected final Object doInBackground(final Object... args) {
		return doRequest();
	}

	@Override
	protected final void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
	}

	/**
	 * Runs on the background thread. Any exception becomes its message, which onPostExecute may
	 * match in ErrorCodeMap.
	 */
	private String doRequest() {
		try {
			JSONObject payload = request.buildSignedPayload();
			String response = JsonPoster.postJson(activity, payload);
			return request.parseResponse(response);
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPostExecute(final Object result) {
		String resultStr = (String) result;
		try {
			// The dialog is closed and the flag reset before parsing, so no outcome leaves the
			// dialog open.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		JSONObject json;
		try {
			if (resultStr == null) {
				errorMessage = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}

			// Known error strings from doRequest are turned into a string resource.
			if (ErrorCodeMap.messageMap.containsKey(resultStr)) {
				errorMessage = activity.getResources().getString(
						ErrorCodeMap.messageMap.get(resultStr));
				throw new Exception();
			}

			json = new JSONObject(resultStr);
			// An empty JSON object "{}" counts as a failure.
			if (json.length() == 0)
				throw new Exception();

			json = new JSONObject(resultStr);

			if (json.has("resultCode"))
				resultCode = json.getString("resultCode");

			if (json.has("description"))
				errorMessage = json.getString("description");

			// A missing resultCode makes parseInt throw and leads to failure. For example,
			// {"resultCode":"0",…} is parsed and runs onSuccess, and "99" clears loggedIn and runs
			// onFailure.
			switch (Integer.parseInt(resultCode)) {
			case 0:
				ProductItem result2;
				// If parseEvents throws, parsedResult is left unset and onFailure runs.
				result2 = (ProductItem) Request.parseEvents(json);
				parsedResult = result2;
				if (onSuccess != null) {
					onSuccess.run();
				}
				break;
			case 99:
				// Code 99 clears loggedIn and then fails; there is no separate no-login
				// callback.
				BaseRequest.loggedIn = false;
				throw new Exception();
			default:
				throw new Exception();
			}
		} catch (Exception e) {
			// The generic message is used only when neither the resource lookup nor the
			// description set one.
			if (errorMessage == null) {
				errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
			}

			if (onFailure != null) {
				onFailure.run();
			}
		}
	}
}
