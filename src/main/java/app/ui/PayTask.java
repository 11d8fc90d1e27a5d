/*
 * Sends a payment command with a session token and amount in the background and handles the reply
 * on the UI thread. The constructor packs these into ContextParams for an ApiRequest. onPreExecute
 * shows a LoadingDialog, doInBackground signs, posts and parses, and onPostExecute dismisses the
 * dialog, then either records c_code and runs onSuccess or sets errorMessage and runs onFailure.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayTask extends AsyncTask<Object, Object, Object> {

	private ApiRequest requester = null;

	private LoadingDialog progressDialog;
	private FragmentActivity activity;
	/**
	 * Taken from the last RESPONSE item that has c_code; stays null if no item has one.
	 */
	public String cCode;
	public String errorMessage;
	private ReloadRunnable3 onSuccess;
	private ShowToastRunnable onFailure;

	@Override
	protected final Object doInBackground(Object... args) {
		return fetchResponse();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		String result = (String) obj;
		super.onPostExecute(result);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		try {
			// A null result leaves errorMessage null, so the catch fills in the generic message
			// and shows the fixed toast.
			if (result == null) {
				throw new Exception();
			}
			if (ErrorCodeMap.messageMap.containsKey(result)) {
				errorMessage = activity.getResources().getString(ErrorCodeMap.messageMap.get(result));
				throw new Exception();

			}
			JSONObject jsonObject = new JSONObject(result);
			// Unlike the other tasks, getString here throws if resultCode is missing, which goes
			// straight to the failure path.
			String errorCode = jsonObject.getString("resultCode");
			if (Integer.parseInt(errorCode) != 0) {
				// e.g. resultCode "7" sets errorMessage to "errorCode:7\n".
				errorMessage = "errorCode:" + errorCode + "\n";
				throw new Exception();
			}
			else{
				if (jsonObject.has("RESPONSE")) {
					JSONArray jsonArray = jsonObject.getJSONArray("RESPONSE");
					// Each item with c_code overwrites cCode, so for items [{c_code:A},{c_code:B}]
					// it ends as B.
					for (int i = 0 ; i < jsonArray.length() ; i++ ) {
						JSONObject jsonItem = jsonArray.getJSONObject(i);
						if (jsonItem.has("c_code")) {
							cCode = jsonItem.getString("c_code");
						}
					}
				}
				if(onSuccess!=null){
					onSuccess.run();
				}
			}
		} catch (Exception e) {
			// The toast runs only when no message was set earlier; onFailure shows a set one.
			if(errorMessage==null){
				errorMessage= ErrorMessages.ErrorMessage.getMessage(activity);
				Toast.makeText(activity,"请求发送失败",Toast.LENGTH_LONG).show();
			}
			if(onFailure!=null){
				onFailure.run();
			}
		}
	}

	public PayTask(FragmentActivity activity, String cmd, String token, String amount,ReloadRunnable3 onSuccess ,ShowToastRunnable onFailure) {
		ContextParams contextParams = new ContextParams();
		contextParams.activity = activity;
		contextParams.command = cmd;
		contextParams.sessionKey = token;
		contextParams.payload = amount;
		requester = new ApiRequest(contextParams, null);
		this.activity = activity;
		this.onSuccess =onSuccess;
		this.onFailure =onFailure;
	}

	private String fetchResponse() {
		try {
			JSONObject outerPayload = requester.buildSignedPayload();
			String serverResponse = JsonPoster.postJson(activity, outerPayload);
			return requester.parseResponse(serverResponse);
		} catch (Exception e) {
			// The exception message becomes the result, which onPostExecute compares with
			// ErrorCodeMap keys.
			return e.getMessage();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new LoadingDialog(activity);
		progressDialog.show();

	}

}
