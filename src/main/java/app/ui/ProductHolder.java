package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Loads one box with its products and options (BOXDTL) behind a loading dialog. Code 0 keeps the
 * parsed detail and runs onSuccess, 99 runs onSessionExpired, anything else runs onFailure with
 * message set.
 */
public final class ProductHolder extends AsyncTask<Void, Void, String> {
	private LoadingDialog progressDialog = null;
	private final FragmentActivity activity;
	private final ApiRequest request;
	private final Runnable onSuccess;
	private final Runnable onFailure;
	private final Runnable onSessionExpired;
	ProductListHolder detail;
	String message;

	public ProductHolder(FragmentActivity activity, String index, Runnable onSuccess, Runnable onFailure, Runnable onSessionExpired) {
		FragmentActivityHolder params = new FragmentActivityHolder();
		params.activity = activity;
		params.title = index;
		this.request = new ApiRequest(params, null);
		this.activity = activity;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.onSessionExpired = onSessionExpired;
	}

	@Override
	protected final void onPreExecute() {
		try {
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(this.activity);
			this.progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
	}

	@Override
	protected final String doInBackground(Void... params) {
		try {
			return this.request.parseResponse(JsonPoster.postJson(this.activity, this.request.buildSignedPayload()));
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPostExecute(String response) {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		try {
			if (response == null) {
				this.message = this.activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			if (ErrorCodeMap.messageMap.containsKey(response)) {
				this.message = this.activity.getString(ErrorCodeMap.messageMap.get(response));
				throw new Exception();
			}
			JSONObject json = new JSONObject(response);
			String resultCode = json.has("resultCode") ? json.getString("resultCode") : null;
			if (json.has("description")) {
				this.message = json.getString("description");
			}
			if (Integer.parseInt(resultCode) == 0) {
				this.detail = ApiRequest.parseProductList(json);
				if (this.onSuccess != null) {
					this.onSuccess.run();
				}
			} else if (Integer.parseInt(resultCode) == 99) {
				BaseRequest.loggedIn = false;
				if (this.onSessionExpired != null) {
					this.onSessionExpired.run();
				}
			} else {
				throw new Exception();
			}
		} catch (Exception e) {
			if (this.message == null) {
				this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
			}
			if (this.onFailure != null) {
				this.onFailure.run();
			}
		}
	}
}
