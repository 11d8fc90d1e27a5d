/*
 * Logs in off the main thread. It shows a loading dialog, posts a signed request built from the id
 * and password, and reads the reply on the main thread. A reply that is null, a known error key,
 * an empty object or a nonzero resultCode runs the failure callback with message set, and
 * resultCode 99 also clears the logged-in flag. On success it sets the login and refresh flags,
 * makes sure the account table exists, saves the id, password and device id, then runs the success
 * callback.
 */
package app.ui;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.db.account.Account_DBData;

import org.json.JSONObject;

/**
 * 로그인하는 클래스
 *
 */
public final class LoginTask2 extends AsyncTask<Object, String, String> {
	/**
	 * Built in the constructor, with the id and password carried in ShareInfo's title and message
	 * fields.
	 */
	private ApiRequest request = null;

	/**
	 * 결과 메시지
	 */
	public String message;
	/**
	 * Stays null if the reply has no resultCode; parsing it then throws, so the failure path runs.
	 */
	private String resultCode;

	private Runnable successCallback = null;
	private Runnable failureCallback = null;
	private String accountId, accountPw;
	private Activity activity = null;
	private LoadingDialog progressDialog = null;

	/**
	 * 생성자
	 * @param activity Activity
	 * @param id String
	 * @param pw String
	 * @param onSuccess Runnable 성공시
	 * @param onFailure Runnable 실패시
	 */
	public LoginTask2(final Activity activity, final String id, final String pw, final Runnable onSuccess, final Runnable onFailure) {
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.context = activity;
		shareInfo.title = id;
		shareInfo.message = pw;
		request = new ApiRequest(shareInfo, null);
		this.activity = activity;
		successCallback = onSuccess;
		failureCallback = onFailure;
		accountId = id;
		accountPw = pw;
	}

	@Override
	protected void onPreExecute() {
		try {
			// The static showing flag is set before the dialog exists and is reset if showing it
			// throws.
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(activity);
			progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;
			return;
		}
	}

	@Override
	protected String doInBackground(final Object... arg0) {
		return requestData();
	}

	/**
	 * Runs on the worker thread. Any exception becomes its message string, which onPostExecute
	 * checks against the ErrorCodeMap keys; a null message is reported as missing data.
	 */
	private String requestData() {
		try {
			JSONObject jobj = request.buildSignedPayload();
			String str = JsonPoster.postJson(activity, jobj);
			str = request.parseResponse(str);
			return str;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(final String str) {
		// The dialog is closed before the reply is examined, whatever the outcome.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		// Each failure sets message if it can and then throws, so every failure ends in the one
		// catch below.
		try {
			if (str == null) {
				message = activity.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			// Error keys from requestData or the server map to string resources.
			if (ErrorCodeMap.messageMap.containsKey(str)) {
				message =
						activity.getResources().getString(
								ErrorCodeMap.messageMap.get(str));
				throw new Exception();
			}
			// An empty object, or text that is not JSON, fails without a specific message.
			if (new JSONObject(str).length() == 0) {
				throw new Exception();
			}
			JSONObject jobj = null;
			jobj = new JSONObject(str);
			if (jobj.has("resultCode")) {
				resultCode = jobj.getString("resultCode");
			}
			// The server's description becomes the message on both success and failure.
			if (jobj.has("description")) {
				message = jobj.getString("description");
			}
			// Zero is success. E.g. "99" clears the logged-in flag and then fails, while "3" just
			// fails.
			if (Integer.parseInt(resultCode) != 0) {
				if (Integer.parseInt(resultCode) == 99) {
					ApiRequest.loggedIn = false;
				}
				throw new Exception();
			}
			ApplicationMainActivity.isRefresh = true;
			ApiRequest.loggedIn = true;
			// The table is created through its helper before any account read or write.
			AccountDbHelper helper = new AccountDbHelper(activity);
			SQLiteDatabase db = helper.getWritableDatabase();
			AccountDbHelper.createTable(db);
			db.close();
			Account_DBData account = new Account_DBData();
			account.setAccount_Id(accountId);
			account.setAccount_Pw(accountPw);
			SettingData appInfo = SettingStore.loadAppInfo(activity);
			account.setAccount_UDID(appInfo.udid);
			// Update when the account id is already stored, otherwise insert.
			if (AccountDao.hasAccountId(activity, account.getAccount_Id())) {
				AccountDao.updateAccount(activity, account);
			} else {
				AccountDao.insertAccount(activity, account);
			}
			if (successCallback != null) {
				successCallback.run();
			}
		} catch (Exception e) {
			// Fallback text is used only when no step above set a message.
			if (message == null) {
				message =
						ErrorMessages.ErrorMessage.getMessage(activity);
			}
			if (failureCallback != null) {
				failureCallback.run();
			}
		}
	}
}
