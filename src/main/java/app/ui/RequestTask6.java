/*
 * AsyncTask that builds an ApiRequest from a purchase activity and three strings, posts its signed
 * JSON payload, and branches on the reply's resultCode. The loading dialog and the
 * LoadingDialog.showing flag are handled as in the other request tasks. Code 0 sets
 * ApplicationMainActivity.isRefresh, parses result and runs the success callback. Code 99 clears
 * BaseRequest.loggedIn and runs the relogin callback. Any other code, a null or error-coded reply,
 * or a parse failure runs the failure callback with message filled.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class RequestTask6 extends AsyncTask {
	
	/**
	 * Set only when resultCode is 0.
	 */
	ApiResult2 result;
	private String resultCode;
	/**
	 * Holds the reply's description when present, even on success; otherwise it holds an error
	 * text on failure.
	 */
	String message;
	
	private PurchaseDialogRunnable reloginCallback;
	
	private PopupRunnable2 failureCallback;
	
	private ShowPurchaseDialogTask successCallback;
	
	private LoadingDialog progressDialog = null;
	
	private PurchaseActivity context;
	
	private ApiRequest request = null;

	@Override
	protected final Object doInBackground(Object... arg0) {
		return this.sendRequest();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String jsonResult;
		jsonResult = (String) result;
		
		try {
			
			// LoadingDialog.showing is cleared even if dismiss throws, so the shared flag never
			// stays set after this task ends.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			
			LoadingDialog.showing = false;
		} catch (Exception ex) {
			
			LoadingDialog.showing = false;
		}
		
		try {
			
			// A null result gets the JSONDATA_NULL text, and the throw routes it to the failure
			// path.
			if (jsonResult == null) {
				
				this.message = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			} else {
				
				// The whole reply string is used as a key; a match maps to a string resource id.
				if (ErrorCodeMap.messageMap.containsKey(jsonResult)) {
					this.message = context.getResources().getString(ErrorCodeMap.messageMap.get(jsonResult).intValue());
					throw new Exception();
				}
				if (new JSONObject(jsonResult).length() == 0) {
					throw new Exception();
				} else {
					JSONObject loginInfo = new JSONObject(jsonResult);
					// Without a resultCode key the field stays null, and parseInt(null) throws
					// NumberFormatException, which goes to the failure path.
					if (loginInfo.has("resultCode")) {
						this.resultCode = loginInfo.getString("resultCode");
					}
					if (loginInfo.has("description")) {
						// A description found here is kept by the null check in the catch, so a
						// failure shows the server's text.
						this.message = loginInfo.getString("description");
					}
					
					// For example, "0" is success, "99" triggers relogin, and "3" fails through
					// the explicit throw.
					if (Integer.parseInt(resultCode) == 0) {
						ApplicationMainActivity.isRefresh = true;
						this.result = (ApiResult2) ApiRequest.parseBoxResult(loginInfo);
						if (successCallback != null) {
							successCallback.run();
						}
					} else if (Integer.parseInt(resultCode) == 99) {
						
						// Marks the session as logged out before the relogin callback runs.
						BaseRequest.loggedIn = false;
						if (reloginCallback != null) {
							reloginCallback.run();
						}
					} else {
						throw new Exception();
					}
					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			// An earlier message is kept; a generic text from ErrorMessages fills the gap.
			if (message == null) {
				message = ErrorMessages.ErrorMessage.getMessage(context);
			}
			
			if (failureCallback != null) {
				failureCallback.run();
			}
		}
	}
	
	public RequestTask6(PurchaseActivity context, String loginId, String name, String item_cost,
			ShowPurchaseDialogTask success, PopupRunnable2 failure, PurchaseDialogRunnable relogin) {
		
		// The activity and the three strings go into the detail, title, date and url fields of the
		// holder, in that order.
		ItemInfoHolder info = new ItemInfoHolder();
		
		info.detail = context;
		info.title = loginId;
		info.date = name;
		info.url = item_cost;
		
		// Built once here; sendRequest signs and sends this same request.
		request = new ApiRequest(info, null);
		
		this.context = context;
		this.successCallback = success;
		this.failureCallback = failure;
		this.reloginCallback = relogin;
	}
	
	@Override
	protected final void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();
		} catch (Exception ex) {
			LoadingDialog.showing = false;
		}
	}
		
	/**
	 * Signs the payload, posts it, and passes the reply through parseResponse; any exception's
	 * message becomes the result.
	 */
	private String sendRequest() {
			
		try {
			
			JSONObject signedPayload = request.buildSignedPayload();
			
			String responseBody = JsonPoster.postJson(context, signedPayload);
			
			return request.parseResponse(responseBody);
			
		} catch (Exception ex) {
			return ex.getMessage();
		}
	}

}
