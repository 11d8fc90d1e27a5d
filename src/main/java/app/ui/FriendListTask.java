/*
 * Runs a BoxListRequest in the background and routes the reply to one of three callbacks.
 * onPreExecute shows a LoadingDialog and sets the shared LoadingDialog.showing flag.
 * doInBackground signs, posts and decodes the request. onPostExecute clears the dialog and the
 * flag, then sorts the reply: result code 0 fills items and runs onSuccess, 99 clears
 * BaseRequest.loggedIn and runs onSessionExpired, and anything else runs onFailure with message
 * set. The callbacks read items and message from this task after it ends.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FriendListTask extends AsyncTask {

	private FragmentActivity activity;

	private AddItemsRunnable2 onSuccess;

	private ReplyListRefresher onFailure;

	private ShowMessageRunnable3 onSessionExpired;

	private LoadingDialog progressDialog = null;

	private BoxListRequest request = null;

	ArrayList<ReviewItem> items;

	String message;

	private String resultCode;

	public FriendListTask(FragmentActivity activity, String userId,
			String sec, AddItemsRunnable2 succeed,
			ReplyListRefresher failure, ShowMessageRunnable3 toLogin) {
		// userId becomes the request's index and sec its startIndex, while sortKey keeps its
		// default of "R".
		BoxListRequest.RequestParams params = new BoxListRequest.RequestParams();
		params.activity = activity;
		params.index = userId;
		params.startIndex = sec;
		request = new BoxListRequest(params, null);
		this.activity = activity;
		onSuccess = succeed;
		onFailure = failure;
		onSessionExpired = toLogin;
	}

	@Override
	protected void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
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
			// A failed fetch returns the exception's message, and strings found as keys in
			// ErrorCodeMap.messageMap are shown as localized text instead of being parsed.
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
				// If resultCode is missing it stays null, so parseInt throws and the failure
				// callback runs.
				if (Integer.parseInt(resultCode) == 0) {
					items = (ArrayList<ReviewItem>) BoxListRequest
							.parseList(json);
					if (onSuccess != null) {
						onSuccess.run();
					}
				} else if (Integer.parseInt(resultCode) == 99) {
					BaseRequest.loggedIn = false;
					if (onSessionExpired != null) {
						onSessionExpired.run();
					}
				} else {
					throw new Exception();
				}
			}
		} catch (Exception e) {
			// A description taken from the reply, or mapped error text, takes precedence over the
			// generic message.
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
