/*
 * Runs a request built from a token and an action ID in the background, then routes the reply on
 * the UI thread. The constructor stores both in a FragmentInfoHolder for an ApiRequest.
 * onPreExecute shows a LoadingDialog and sets LoadingDialog.showing, doInBackground signs, posts
 * and parses, and onPostExecute clears the flag before handling the reply.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Sends a token and an action ID; resultCode 0 runs onSuccess, 99 runs onRelogin, and any other
 * code sets description and shows it.
 */
public final class ResultRequestTask extends AsyncTask<Object, Object, Object> {

	private ApiRequest requester = null;

	private LoadingDialog progressDialog = null;
	private FragmentActivity activity;
	/**
	 * Package-private; after a failure it holds the text shown, and after a reply it holds the
	 * server's description if one was sent.
	 */
	String description;
	private String resultCode;
	private RemoveItemRunnable2 onSuccess;
	private ShowDialogRunnable3 onRelogin;

	@Override
	protected final Object doInBackground(Object... args) {
		return this.fetchResponse();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		String result = (String) obj;

		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			LoadingDialog.showing = false;

		} catch (Exception e) {
			LoadingDialog.showing = false;
		}

		try {
			if (result == null) {
				description = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			// A result equal to a known error-code key is an exception message from fetchResponse,
			// not JSON.
			if (ErrorCodeMap.messageMap.containsKey(result)) {
				description = activity.getResources().getString(ErrorCodeMap.messageMap.get(result));
				throw new Exception();

			}

			JSONObject jsonObject = new JSONObject(result);
			// An empty object {} is a failure with no description, so the generic message is
			// shown.
			if (jsonObject.length() == 0) {
				throw new Exception();
			}else{
				jsonObject = new JSONObject(result);
				if (jsonObject.has("resultCode")) {
					resultCode = jsonObject.getString("resultCode");
				}
				if (jsonObject.has("description")) {
					description = jsonObject.getString("description");
				}
				// A missing resultCode leaves the field null, so parseInt throws
				// NumberFormatException and the reply lands in the catch.
				if (Integer.parseInt(resultCode) == 0) {
					if(this.onSuccess != null){
						this.onSuccess.run();
					}
				}else{
					// e.g. resultCode "99" clears loggedIn and runs onRelogin without a toast,
					// while "5" shows description.
					if(Integer.parseInt(resultCode) == 99){
						// Code 99 clears the shared loggedIn flag before the relogin
						// callback runs.
						BaseRequest.loggedIn = false;
					if(onRelogin != null){
						onRelogin.run();
					}
					}else{
					throw new Exception();
					}
				}
			}
		} catch (Exception e) {
			// The generic message fills in only when neither a mapped error nor the server's
			// description was set.
			if (description == null) {
				description = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
		}

	}

	public ResultRequestTask(FragmentActivity activity, String token, String actionId, RemoveItemRunnable2 onSuccess ,ShowDialogRunnable3 onRelogin) {
		FragmentInfoHolder fragmentInfoHolder = new FragmentInfoHolder();
		fragmentInfoHolder.activity = activity;
		// The token goes into the userId field and the action ID into userName.
		fragmentInfoHolder.userId = token;
		fragmentInfoHolder.userName = actionId;
		requester = new ApiRequest(fragmentInfoHolder, null);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onRelogin = onRelogin;
	}

	private String fetchResponse() {
		try {
			JSONObject outerPayload = requester.buildSignedPayload();
			String serverResponse = JsonPoster.postJson(activity, outerPayload);
			return requester.parseResponse(serverResponse);
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPreExecute() {
		try {
			// If building or showing the dialog throws, the flag is lowered again so it does not
			// report an open dialog.
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(activity);
			this.progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}

	}

}
