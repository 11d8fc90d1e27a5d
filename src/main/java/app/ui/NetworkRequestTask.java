/*
 * Runs one signed API request off the UI thread for BubblelandAuctionActivity, showing a loading
 * dialog meanwhile. onPostExecute turns the response into one of three outcomes. resultCode 0 sets
 * the main screen's refresh flag and runs the success callback. Code 99 marks the session logged
 * out and runs the session-expired callback. Anything else sets errorMessage and runs the failure
 * callback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class NetworkRequestTask extends AsyncTask<Object, Integer, String>
{
	private BubblelandAuctionActivity context;
	private ApiRequest request = null;
	private LoadingDialog progressDialog = null;

	private OpenDetailRunnable successCallback = null;
	private ShowPopupRunnable3 failCallback = null;
	private String resultCode;
	String errorMessage;
	private ShowMessageDialogRunnable resultCallback = null;
	
	/**
	 * cmd and param are stored in OrderInfo2's title and name fields, from which ApiRequest builds
	 * the signed payload in the background.
	 */
	public NetworkRequestTask(BubblelandAuctionActivity context, String cmd, String param, OpenDetailRunnable onSuccess, ShowPopupRunnable3 onFail, ShowMessageDialogRunnable onSessionExpired)
	{
		OrderInfo2 orderInfo = new OrderInfo2();
		orderInfo.info = context;
		orderInfo.title = cmd;
		orderInfo.name = param;
		this.request = new ApiRequest(orderInfo, null);
		this.context = context;
		this.successCallback = onSuccess;
		this.failCallback = onFail;
		this.resultCallback = onSessionExpired;
	}
	
	/**
	 * The static showing flag is raised before the dialog shows, and lowered again if showing it
	 * throws.
	 */
	protected void onPreExecute()
	{
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();
			
		}
		catch(Exception e)
		{
			LoadingDialog.showing = false;
		}
	}

	protected String doInBackground(Object... obj)
	{
		return performRequest();
	}

	protected void onPostExecute(String response) {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
			
			LoadingDialog.showing = false;
			
		} catch(Exception e) {
			LoadingDialog.showing = false;
		}
		
		try {
			// A null response and a mapped error code both throw straight into the catch block, so
			// each reaches the failure callback with errorMessage already set.
			if (response == null) {
				errorMessage = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			} else if(ErrorCodeMap.messageMap.containsKey(response)) {
				errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(response));
				throw new Exception();
			}

			JSONObject resObj = new JSONObject(response);

			if(resObj.has("resultCode")) {
				this.resultCode = resObj.getString("resultCode");
			}
			
			if(resObj.has("description")) {
				this.errorMessage = resObj.getString("description");
			}

			// A response without resultCode leaves the field null, so parseInt throws and the
			// failure path runs; a non-numeric code does the same.
			if (Integer.parseInt(this.resultCode) == 0) {
				ApplicationMainActivity.isRefresh = true;
				
				if (successCallback != null) {
					successCallback.run();
				}

			} else if (Integer.parseInt(this.resultCode) == 99) {
				// Code 99 never runs the failure callback.
				BaseRequest.loggedIn = false;
				
				if (resultCallback != null) {
					resultCallback.run();
				}
				

			} else {
				throw new Exception();
			}
		} catch (Exception e) {
			// A server description or mapped message is kept; only a message that is still null
			// falls back to the generic one.
			if (errorMessage == null) {
				errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
			}

			if (failCallback != null) {
				failCallback.run();
			}
		}
	}

	/**
	 * Any exception becomes its message. onPostExecute then treats it as null, matches it in
	 * ErrorCodeMap, or fails to parse it as JSON.
	 */
	private String performRequest()
	{
		try
		{
			JSONObject body = this.request.buildSignedPayload();
			String responseData = JsonPoster.postJson(this.context, body);
			String validatedResponse = this.request.parseResponse(responseData);
			return validatedResponse;
		} 
		catch (Exception e)
		{
			return e.getMessage();
		}
	}
}
