/*
 * Runs one signed JSON POST off the UI thread for an AdvertisingActivity and turns the reply into
 * a success or failure callback. onPreExecute shows a LoadingDialog and sets its shared static
 * showing flag. doInBackground builds the payload through ApiRequest and posts it with JsonPoster.
 * onPostExecute closes the dialog and checks the reply in order: null, a known error key, an empty
 * object, then resultCode. Result 0 sets ApplicationMainActivity.isRefresh, posts a local
 * notification and runs the success callback. Every other outcome leaves text in message, which
 * the failure callback can read, and then runs that callback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class JsonRequestTask2 extends AsyncTask<Object, String, String>{
	
	private ApiRequest requestHelper = null;
	private AdvertisingActivity context;
	private Runnable successCallback;
	private ShowNoticeDialogRunnable failCallback;
	private LoadingDialog progressDialog = null;
	private String itemId;
	String message;
	private String resultCode;
	
	public JsonRequestTask2(AdvertisingActivity context, String user, String itemId, String sessionKey, Runnable successCallback, ShowNoticeDialogRunnable failCallback){
		ProfileInfo profile = new ProfileInfo();
		profile.context = context;
		profile.user = user;
		profile.itemId = itemId;
		this.requestHelper = new ApiRequest(profile, null);
		
		this.context = context;
		this.successCallback = successCallback;
		this.failCallback = failCallback;
		// This field receives the sessionKey argument, while the itemId argument goes only into
		// the request profile. It is later parsed as the notification id, so a non-numeric value
		// throws and ends on the failure path.
		this.itemId = sessionKey;
		
		this.successCallback = successCallback;
		this.failCallback = failCallback;
	}

	@Override
	protected final void onPreExecute() {
		
		// The shared flag is raised before the dialog is built, and it is lowered again if
		// building or showing the dialog throws.
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();	
		}catch (Exception e) {
			LoadingDialog.showing = false;
		}
	}

	@Override
	protected final String doInBackground(Object... arg0) {
		return fetchResponse();
	}

	@Override
	protected final void onPostExecute(String jsonStr) {

		try {

			if (progressDialog!=null) progressDialog.dismiss();

			LoadingDialog.showing = false;

		} catch (Exception e) {
			LoadingDialog.showing = false;
		}

		try {

			// A null reply sets the JSONDATA_NULL text and jumps to the failure path.
			if(jsonStr==null){
				message = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			
			// fetchResponse can return an exception's message instead of JSON. When that string is
			// a key in ErrorCodeMap.messageMap, the mapped resource text becomes the message.
			if(ErrorCodeMap.messageMap.containsKey(jsonStr)) {
				message = context.getResources().getString(ErrorCodeMap.messageMap.get(jsonStr));
				throw new Exception();
			}

			// An empty object such as {} fails with no message of its own, so the catch block
			// fills in the generic text. Text that is not JSON also throws here and lands in the
			// catch block.
			if( new JSONObject(jsonStr).length()==0 ){
				throw new Exception();
			}

			JSONObject jsonObj = new JSONObject(jsonStr);

			if(jsonObj.has("resultCode")) resultCode = jsonObj.getString("resultCode");
			if(jsonObj.has("description")) message = jsonObj.getString("description");

			// A missing resultCode leaves the field null, so parseInt throws and the reply counts
			// as a failure. A code such as 5 fails with any description text kept.
			if(Integer.parseInt(resultCode)==0){

				ApplicationMainActivity.isRefresh = true;
				
				LocalNotifier notifier = new LocalNotifier();
				notifier.showNotification(context, Integer.parseInt(itemId), NotificationKind.Bubble_Cache);

				if(successCallback!=null){
					successCallback.run();
				}

			}else if(Integer.parseInt(resultCode)==99){

				// Code 99 clears loggedIn and is still reported as a failure.
				BaseRequest.loggedIn = false;
				throw new Exception();

			}else{
				throw new Exception();
			}

		} catch (Exception e) {

			// A description read from the reply is kept for the failure callback; only a null
			// message falls back to the generic text.
			if(message==null) message = ErrorMessages.ErrorMessage.getMessage(context);
			if(failCallback!=null) failCallback.run();

		}
	}

	/**
	 * On any exception this returns the exception's message. A null message is then handled in
	 * onPostExecute as a null reply, and any other message is looked up in the error map.
	 */
	private String fetchResponse() {
		try {
			JSONObject packet = requestHelper.buildSignedPayload();
			String result = JsonPoster.postJson(context, packet);

			return requestHelper.parseResponse(result);
		} catch (Exception e) {
			String errorIndicator = e.getMessage();
			return errorIndicator;
		}
	}
}
