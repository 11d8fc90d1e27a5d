/*
 * Fetches the user's profile picture in the background and loads it into an ImageView. The request
 * is signed by an ApiRequest whose holder carries the context and the stored account id.
 * doInBackground returns the parsed response, or the exception message on error. onPostExecute
 * checks that text, reads resultCode and description, and for code 0 shows the profile image URL
 * before running success; any other outcome runs failure, with the reason left in getDescription.
 */
package com.ralrenix.mrp.app.main;

import app.ui.AccountDao;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import app.ui.AccountDbHelper;
import app.ui.ApiRequest;
import app.ui.ErrorCodeMap;
import app.ui.ErrorMessages;
import app.ui.JsonPoster;
import app.ui.TitledContextHolder;

import org.json.JSONObject;

/**
 * Network AsyncTask
 * 从网络加载用户数据
 * 
 */
public class ApplicationMainProfilPic_NetworkAsyncTask extends
		AsyncTask<Void, Void, String> {

	private ApiRequest apiRequest = null;
	private String description;
	private String resultCode;

	private Context context;
	private ImageView image;

	private Runnable success;
	private Runnable failure;

	public ApplicationMainProfilPic_NetworkAsyncTask(Context context,
			ImageView image, Runnable success, Runnable failure) {

		// The account is loaded on the thread that builds the task, not in the background.
		TitledContextHolder titledContextHolder = new TitledContextHolder();
		titledContextHolder.context = context;
		titledContextHolder.title = AccountDao.loadAccount(context)
				.getAccount_Id();

		this.apiRequest = new ApiRequest(titledContextHolder);
		this.context = context;
		this.success = success;
		this.failure = failure;
		this.image = image;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(Void... params) {

		try {

			JSONObject json = apiRequest.buildSignedPayload();
			String jsonData = JsonPoster.postJson(context, json);

			return apiRequest.parseResponse(jsonData);

		} catch (Exception e) {
			// An error's message goes on to onPostExecute as if it were response text; a null
			// message takes the JSONDATA_NULL path there.
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String jsonData) {
		try {
			// A null result fails at once, with description taken from the JSONDATA_NULL string.
			if (jsonData == null) {
				description = context
						.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}

			checkHttpError(jsonData);

			JSONObject jsonObject = new JSONObject(jsonData);
			if (jsonObject.has("resultCode")) {
				resultCode = jsonObject.getString("resultCode");
			}
			if (jsonObject.has("description")) {
				description = jsonObject.getString("description");
			}

			// If the response has no resultCode the field stays null and parseInt throws, so the
			// failure path runs.
			if (Integer.parseInt(resultCode) == 0) {
				Object profileImgUrl = ApiRequest.parseProfile(jsonObject);
				// deleteCach is called on the URL before displayImage loads it into image, with
				// userface_default passed alongside.
				UniversalImageLoader.deleteCach((String) profileImgUrl);
				UniversalImageLoader.displayImage(context, (String) profileImgUrl,
						image, UniversalImageLoader.userface_default);
			} else {
				throw new Exception();
			}
			if (success != null)
				success.run();

		} catch (Exception e) {

			// A server description or a mapped error message takes priority; the generic message
			// fills in only when neither was set.
			if (description == null) {
				description = ErrorMessages.ErrorMessage.getMessage(context);
			}
			if (failure != null)
				failure.run();
		}
	}

	/**
	 * Fails if the whole response text is a key in messageMap, using that entry's string resource
	 * as description. Otherwise the text must parse as a JSON object with at least one key, so
	 * "{}" fails and non-JSON throws JSONException.
	 */
	private void checkHttpError(String jsonData) throws Exception {
		if (ErrorCodeMap.messageMap.containsKey(jsonData)) {
			description = context.getResources().getString(
					ErrorCodeMap.messageMap.get(jsonData));

			throw new Exception();
		} else {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (jsonObject.length() == 0) {

				throw new Exception();
			}
		}
	}

	public String getDescription() {
		return description;
	}
}
