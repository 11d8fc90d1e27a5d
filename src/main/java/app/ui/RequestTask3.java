/*
 * Loads a comment list in the background and reports the outcome through two optional callbacks.
 * The constructor builds a CommentListRequest2 from the index and list type. onPreExecute shows a
 * LoadingDialog, doInBackground signs and posts the request, and onPostExecute dismisses the
 * dialog, checks the response and parses the results. Success runs listRefreshTask after results
 * is set, and any failure sets description and runs refreshAdapterTask.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RequestTask3 extends AsyncTask<Object, Void, Object> {

	private BackPressActivity activity;
	/**
	 * Set only on success, just before listRefreshTask runs; it stays null on failure.
	 */
	ArrayList<MissionDetail> results;

	private CommentListRequest2 request = null;

	private String resultCode;
	private String description;

	private LoadingDialog dialog = null;

	private RefreshAdapterTask refreshAdapterTask;
	private ListRefreshTask listRefreshTask;

	public RequestTask3(final BackPressActivity activity, final String index, final String listType, final ListRefreshTask listRefreshTask, final RefreshAdapterTask refreshAdapterTask) {
		CommentListRequest2.Params params = new CommentListRequest2.Params();
		params.user = activity;
		params.index = index;
		params.startIndex = listType;
		this.request = new CommentListRequest2(params, null);
		this.activity = activity;
		this.listRefreshTask = listRefreshTask;
		this.refreshAdapterTask = refreshAdapterTask;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return buildResponse();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		// dialog, 서버응답 책임소재 판단
		try {
			if (this.dialog != null) {
				this.dialog.dismiss();
			}
			// The static showing flag is cleared whether or not dismissal throws.
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		try {
			// Each check throws to reach the shared failure path: null gets the JSONDATA_NULL
			// text, a response that is an ErrorCodeMap key gets its mapped string, and an empty
			// JSON object gets the generic message.
			if (response == null) {
				this.description = this.activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			} else if (ErrorCodeMap.messageMap.containsKey(response)) {
				this.description = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(response).intValue());
				throw new Exception();
			} else if (new JSONObject(response).length() == 0) {
				throw new Exception();
			}
			int code;
			JSONObject object = new JSONObject(response);

			if (object.has("resultCode")) {
				this.resultCode = object.getString("resultCode");
			}
			if (object.has("description")) {
				this.description = object.getString("description");
			}
			// A reply without resultCode leaves it null, so parseInt throws into the failure path;
			// "0" succeeds, while "99" also clears loggedIn.
			code = Integer.parseInt(this.resultCode);
			if (code != 0) {
				// Code 99 clears BaseRequest.loggedIn before failing. Any other nonzero code
				// fails directly.
				if (code == 99) {
					BaseRequest.loggedIn = false;
					throw new Exception();
				}
				throw new Exception();
			}
			this.results = (ArrayList<MissionDetail>) CommentListRequest2.parseComments(object);
			if (this.listRefreshTask != null) {
				this.listRefreshTask.run();
			}
		} catch (Exception e) {
			// A description from the server is kept, and only a missing one gets the generic text.
			if (this.description == null) {
				this.description = ErrorMessages.ErrorMessage.getMessage(this.activity);
			}
			if (this.refreshAdapterTask != null) {
				this.refreshAdapterTask.run();
			}
		}
	}

	/**
	 * RequestDialog 생성
	 */
	@Override
	protected final void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			this.dialog = new LoadingDialog(this.activity);
			this.dialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
	}

	private String buildResponse() {
		try {
			JSONObject payload = this.request.buildSignedPayload();

			String response = JsonPoster.postJson(this.activity, payload);

			return this.request.parseResponse(response);

		} catch (Exception e) {
			// On failure the exception message is returned in place of a response, and
			// onPostExecute checks it like any other response.
			return e.getMessage();
		}
	}
}
