/*
 * Runs the lock-screen API request off the UI thread and reports its result on it. The constructor
 * packs the screen and the current pager item's index into an ApiRequest. onPreExecute shows a
 * LoadingDialog and raises the shared LoadingDialog.showing flag. doInBackground signs, posts and
 * parses the request, and onPostExecute lowers the flag before handling the reply.
 */
package app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

import org.json.JSONObject;

/**
 * Posts a signed request for the lock screen and runs onSuccess when resultCode is 0; failures
 * set description and show it to the user.
 */
public final class LockScreenRequestTask extends AsyncTask<Object, Object, Object> {

	private ApiRequest requester = null;

	private LoadingDialog progressDialog = null;
	private LockScreen screen;
	private String resultCode;
	private String description;
	private ScreenUpdateRunnable onSuccess;

	@Override
	protected final Object doInBackground(Object... args) {
		return fetchResponse();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		String result = (String) obj;

		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}

			// The flag is cleared whether or not dismissing the dialog succeeded.
			LoadingDialog.showing = false;

		} catch (Exception e) {
			LoadingDialog.showing = false;
		}

		try {
			if (result == null) {
				description = this.screen.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			// fetchResponse returns an exception message on failure, so a string that is a key of
			// ErrorCodeMap.messageMap is treated as an error code, not JSON, and mapped to a
			// localized message.
			if (ErrorCodeMap.messageMap.containsKey(result)) {
				description = screen.getResources().getString(ErrorCodeMap.messageMap.get(result));
				throw new Exception();

			}

			JSONObject jsonObject = new JSONObject(result);
			// An empty object {} counts as failure; the catch then shows the generic message.
			if (jsonObject.length() == 0) {
				throw new Exception();
			}else{
				jsonObject = new JSONObject(result);
				if (jsonObject.has("resultCode")) {
					resultCode = jsonObject.getString("resultCode");
				}
				if (jsonObject.has("description")) {
					description = jsonObject.getString("description");
				}
				// If resultCode is absent it stays null and parseInt throws, which also reaches
				// the failure path; e.g. "0" runs onSuccess, while "3" shows description.
				if (Integer.parseInt(resultCode) != 0) {
					throw new Exception();
				}else{
					if(this.onSuccess != null){
						this.onSuccess.run();
					}
				}
			}
		} catch (Exception e) {
			// description may already hold a mapped message or the server's text; the generic
			// ErrorMessage text is used only when neither was set.
			if (description == null) {
				description = ErrorMessages.ErrorMessage.getMessage(screen);
			}
			Toast.makeText(screen, description, Toast.LENGTH_SHORT).show();
		}

	}

	public LockScreenRequestTask(LockScreen lockScreen, ScreenUpdateRunnable onSuccess) {
		LockScreenHolder lockScreenHolder = new LockScreenHolder();
		lockScreenHolder.lockScreen = lockScreen;
		// The ad on the page being unlocked, which the server pays once.
		lockScreenHolder.index = LockScreen.pagerAdapter.items.get(LockScreen.lockPager.currentPosition).index;
		requester = new ApiRequest(lockScreenHolder, null);
		this.screen = lockScreen;
		this.onSuccess = onSuccess;
	}

	/**
	 * Any exception from signing, posting or parsing is returned as its message, which
	 * onPostExecute looks up in ErrorCodeMap; a null message takes the null-result branch.
	 */
	private String fetchResponse() {
		try {
			JSONObject outerPayload = requester.buildSignedPayload();
			String serverResponse = JsonPoster.postJson(screen, outerPayload);
			return requester.parseResponse(serverResponse);
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPreExecute() {
		try {
			// The shared flag is set first and reset if building or showing the dialog throws, so
			// it does not stay true without a visible dialog.
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(screen);
			this.progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}

	}

}
