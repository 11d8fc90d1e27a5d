package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Sends a cash-out request (points, money, the Alipay account and its holder's name). On
 * resultCode 0 it runs onSuccess; every other outcome sets message and runs onFailure.
 */
public final class ExchangeTask extends AsyncTask<Object, Object, String> {
	private ApiRequest request;
	private LoadingDialog progressDialog;
	private FragmentActivity activity;
	private ReloadRunnable2 onSuccess;
	private ToastRunnable2 onFailure;
	String message;

	public ExchangeTask(FragmentActivity activity, String index, String reqPoint, String extPoint, String reqId, String reqName, ReloadRunnable2 onSuccess, ToastRunnable2 onFailure) {
		ApiRequest.Params params = new ApiRequest.Params();
		params.activity = activity;
		params.index = index;
		params.reqPoint = reqPoint;
		params.extPoint = extPoint;
		params.reqId = reqId;
		params.reqName = reqName;
		request = new ApiRequest(params, null);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new LoadingDialog(activity);
		progressDialog.show();
	}

	@Override
	protected final String doInBackground(Object... args) {
		try {
			return request.parseResponse(JsonPoster.postJson(activity, request.buildSignedPayload()));
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPostExecute(String result) {
		progressDialog.dismiss();
		try {
			if (result == null) {
				message = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			if (ErrorCodeMap.messageMap.containsKey(result)) {
				message = activity.getResources().getString(ErrorCodeMap.messageMap.get(result));
				throw new Exception();
			}
			JSONObject json = new JSONObject(result);
			if (json.has("description")) {
				message = json.getString("description");
			}
			int code = Integer.parseInt(json.getString("resultCode"));
			if (code == 99) {
				BaseRequest.loggedIn = false;
			}
			if (code != 0) {
				throw new Exception();
			}
			onSuccess.run();
		} catch (Exception e) {
			if (message == null) {
				message = ErrorMessages.ErrorMessage.getMessage(activity);
			}
			onFailure.run();
		}
	}
}
