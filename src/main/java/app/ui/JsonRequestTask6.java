/*
 * Runs one signed JSON request off the UI thread and reports the outcome through a success or
 * failure callback. onPreExecute shows a LoadingDialog and sets its static showing flag.
 * doInBackground posts the payload built by Request and returns either the parsed response or an
 * exception message. onPostExecute hides the dialog, checks the reply, and then either fills
 * result and runs the success callback or sets description and runs the failure callback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestTask6 extends AsyncTask {

	String description = null;
	AccountCollections result = new AccountCollections();
	
	private LoadingDialog progressDialog = null;
	private Request request = null;
	private TaskListActivity context = null;
	private SuccessCallback3 successCallback = null;
	private FailureCallback3 failureCallback = null;
	private String resultCode = null;
	
	@Override
	protected final Object doInBackground(Object... params) {
		return sendRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The payload is either the parsed response or the message of an exception thrown while
		// sending, so error strings also arrive here.
		final String payload = (String) result;

		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// The static flag is cleared whether or not dismiss throws.
			LoadingDialog.showing = false;
		} catch (Exception e4) {
			LoadingDialog.showing = false;
		}

		try {

			if (payload == null) {
				this.description = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}

			// A payload that equals a key of ErrorCodeMap.messageMap is treated as a known error
			// and shown through the mapped string resource.
			if (ErrorCodeMap.messageMap.containsKey(payload)) {
				this.description = context.getResources().getString(
						ErrorCodeMap.messageMap.get(payload));
				throw new Exception();
			}

			// ---------- 빈객체 처리 ---------- //
			final JSONObject object = new JSONObject(payload);
			// An empty object such as {} fails without a description of its own, so the generic
			// message from the catch block is used.
			if (object.length() == 0) {
				throw new Exception();
			}
			JSONObject jsonObject = new JSONObject(payload);
			if (jsonObject.has("resultCode")) {
				this.resultCode = jsonObject.getString("resultCode");
			}
			if (jsonObject.has("description")) {
				this.description = jsonObject.getString("description");
			}
			// A missing resultCode makes parseInt(null) throw, which also lands in the failure
			// branch. Code 99 also clears loggedIn.
			if (Integer.parseInt(resultCode) != 0) {
				if (Integer.parseInt(resultCode) == 99) {
					ApiRequest.loggedIn = false;
				}
				throw new Exception();
			}
			// Only resultCode 0 reaches this point; a failed cast or parse also ends in the
			// failure branch.
			this.result = (AccountCollections) Request.parseAdvertisements(jsonObject);
			if (this.successCallback != null) {
				this.successCallback.run();
			}
		} catch (Exception e3) {
			// A description set earlier (null payload, mapped error or server text) is kept; only
			// when none exists is the generic ErrorMessages text used.
			if (this.description == null) {
				this.description = ErrorMessages.ErrorMessage
						.getMessage(context);
			}

			if (this.failureCallback != null) {
				this.failureCallback.run();
			}
		}
	}

	/**
	 * The Request is built up front from a RequestBuilder2 owned by the activity, which also
	 * supplies strings and hosts the dialog.
	 */
	public JsonRequestTask6(
			TaskListActivity context,
			String apiRequest,
			SuccessCallback3 successCallback,
			FailureCallback3 failureCallback) {
		super();

		final RequestBuilder2 rInfo = new RequestBuilder2();
		rInfo.owner = context;
		rInfo.message = apiRequest;
		this.request = new Request(rInfo);

		this.context = context;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}

	@Override
	protected final void onPreExecute() {
		// If creating or showing the dialog throws, the flag is reset and the request still runs;
		// onPostExecute checks progressDialog for null before dismissing it.
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();
		} catch (Exception e3) {
			LoadingDialog.showing = false;
		}
	}

	/**
	 * Any exception while signing, posting or parsing becomes its message string; a null message
	 * then takes the null-payload path in onPostExecute.
	 */
	private String sendRequest() {
		String data = null;

		try {
			JSONObject params = request.buildSignedPayload();
			data = JsonPoster.postJson(context, params);
			return request.parseResponse(data);
		} catch (Exception e) {
			return e.getMessage();
		}
	}
}
