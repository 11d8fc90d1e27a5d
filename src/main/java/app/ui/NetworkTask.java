/*
 * Sends one signed API request off the UI thread for a DeliveryActivity and shows a loading dialog
 * while it runs. The constructor packs its arguments into MissionData for ApiRequest.
 * fetchResponse builds the signed payload, posts it and runs the reply through parseResponse; if
 * any step throws, it returns the exception message instead. onPostExecute closes the dialog, runs
 * the success runnable only when resultCode is 0, and runs the failure runnable on every other
 * outcome.
 */
package app.ui;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * サーバとの通信を行う処理を提供します。
 */
public final class NetworkTask extends AsyncTask {
	private ApiRequest request;
	private DeliveryActivity context;
	private String errorMessage;
	private LoadingDialog progressDialog = null;
	private String resultCode;
	private RegisterSuccessRunnable successCallback;
	private EmptyRunnable3 failureCallback;


	/**
	 * タスクを生成します。
	 */
	public NetworkTask(DeliveryActivity deliveryActivity, String process, String userId, String userImage,
			String userName, String userGender, String userBirthday, String userNationCode, String userLanguage, RegisterSuccessRunnable callback, EmptyRunnable3 failureCallback) {
		this.request = null;

		MissionData data = new MissionData();
		data.account = deliveryActivity;
		data.sessionKey = process;
		data.userName = userId;
		data.phone = userImage;
		data.address = null;
		data.birthday = userGender;
		data.gender = userBirthday;
		data.zipCode = userNationCode;
		data.nation = userLanguage;
		request = new ApiRequest(data);
		
		this.context = deliveryActivity;
		this.successCallback = callback;
		this.failureCallback = failureCallback;
	}
	
	@Override
	protected final void onPreExecute() {
		try {
			// The static showing flag is raised before the dialog opens and cleared if opening
			// fails, so it follows whether a loading dialog is up.
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(this.context);
			progressDialog.show();
		} catch(Exception e) {
			LoadingDialog.showing = false;
		}
	}
	
	@Override
	protected final Object doInBackground(Object...arguments) {
		return this.fetchResponse();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;

		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch(Exception e) {
			LoadingDialog.showing = false;
		}

		try {
			if(response == null) {
				this.errorMessage = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			// A response equal to a key of ErrorCodeMap.messageMap, which can include an exception
			// message returned by fetchResponse, selects that string resource as the error
			// message.
			if( ErrorCodeMap.messageMap.containsKey(response) ) {
				int resourceId = ErrorCodeMap.messageMap.get(response);
				Resources resources = this.context.getResources();
				
				this.errorMessage = resources.getString(resourceId);
				throw new Exception();
			}
			// An empty JSON object counts as a failure. Text that is not JSON makes the
			// constructor throw, which also ends in the catch block.
			if (new JSONObject(response).length() == 0) {
				throw new Exception();
			}
			
			JSONObject json = new JSONObject(response);
			
			if(json.has("resultCode")) {
				this.resultCode = json.getString("resultCode");
			}
			if(json.has("description")) {
				this.errorMessage = json.getString("description");
			}
			// If the reply has no resultCode, the field stays null and parseInt throws, so the
			// request counts as failed.
			if(Integer.parseInt(this.resultCode) == 0) {
				if(successCallback != null) {
					successCallback.run();
				}	
			} else if(Integer.parseInt(this.resultCode) == 99) {
				// Code 99 clears the loggedIn flag before failing.
				ApiRequest.loggedIn = false;
				throw new Exception();
			} else {
				throw new Exception();
			}
			
		} catch(Exception e) {
			// A description from the reply or a mapped message is kept; the generic message is
			// used only when neither was set.
			if(this.errorMessage == null) {
				this.errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
			}
			
			if(failureCallback != null) {
				failureCallback.run();
			}
		}
	}
	
	private String fetchResponse() {
		String response = null;
		
		try {
			JSONObject json = request.buildSignedPayload();
			response = JsonPoster.postJson(context, json);
			
			response = request.parseResponse(response);
		} catch(Exception e) {
			response = e.getMessage();
		}

		return response;
	}
}
