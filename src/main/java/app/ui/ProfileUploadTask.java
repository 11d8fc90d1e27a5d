/*
 * AsyncTask that uploads a profile image for the stored account and reports the outcome through
 * one of two callbacks. onPreExecute shows a LoadingDialog and sets the static
 * LoadingDialog.showing flag. doInBackground calls ImageUploader.uploadImage. onPostExecute
 * dismisses the dialog, clears the flag and inspects the returned string. Success needs a
 * non-empty JSON object with an "img_idx" field; any other outcome fills errorMessage and runs the
 * failure callback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ProfileUploadTask extends AsyncTask {
	
	private LoadingDialog progressDialog = null;
	
	private String pendingValue = null;

	private MarkChangedRunnable successCallback;
	
	private UploadFailedRunnable failureCallback;

	private MemberReviseActivity context;
	
	private String requestParam = null;
	
	private String imageIndex = null;
	
	private String errorMessage;

	/**
	 * Runs on a worker thread; fetchProfile turns exceptions into the returned string.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return this.fetchProfile();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String json = (String) result;

		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// The flag is cleared on both paths, even when dismiss throws.
			LoadingDialog.showing = false;
		} catch (Exception ex) {
			LoadingDialog.showing = false;
		}

		try {

			// A null result gets the JSONDATA_NULL text, and the throw sends it to the failure
			// path.
			if (json == null) {

				errorMessage = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			
			// The whole response string is used as a key; a match maps to a string resource id for
			// the message.
			if (ErrorCodeMap.messageMap.containsKey(json)) {
				this.errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(json).intValue());
				throw new Exception();
			}
			// A string that is not valid JSON throws here, and an empty object throws explicitly;
			// both reach the catch below.
			if (new JSONObject(json).length() == 0) {
				throw new Exception();
			}
			
			JSONObject uploadResult = new JSONObject(json);

			// getString throws JSONException when img_idx is missing, which also leads to the
			// failure callback.
			this.imageIndex = uploadResult.getString("img_idx");
			if (successCallback != null && imageIndex != null) {
				this.successCallback.run();
			}
		} catch (Exception ex) {
			// A message set earlier is kept; otherwise a generic text from ErrorMessages is used.
			if (errorMessage == null) {
				errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
			}

			if (failureCallback != null) {
				failureCallback.run();
			}
		}
	}

	public ProfileUploadTask(MemberReviseActivity context, String requestParam,
			MarkChangedRunnable success, UploadFailedRunnable failure) {
		
		this.context = context;
		this.requestParam = requestParam;
		this.successCallback = success;
		this.failureCallback = failure;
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
		
	private String fetchProfile() {
		
		try { 
			
			// The account id comes from AccountDao, and the URL from UrlHelper.decrypt applied to
			// the COMMAND_PROF command value.
			return ImageUploader.uploadImage(context, AccountDao.loadAccount(context).getAccount_Id(),
					UrlHelper.decrypt(CommandType.COMMAND_PROF.value), requestParam);
			
		} catch (Exception e) {
			// An exception's message is returned as if it were the response, so onPostExecute may
			// match it against ErrorCodeMap; a null message takes the JSONDATA_NULL path.
			return e.getMessage();
		}
	}
}
