/*
 * Runs one payment API call off the UI thread and reports the outcome on it. The constructor
 * builds a PayParams and wraps it in an ApiRequest. onPreExecute shows a LoadingDialog, and
 * doInBackground signs and posts the payload through sendRequest. onPostExecute closes the dialog,
 * classifies the reply string, and runs either the success or the fail callback, leaving any
 * user-facing text in message.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ApiTask extends AsyncTask {

	protected final Object doInBackground(Object... params) {
		return sendRequest();
	}

	protected final void onPostExecute(Object result) {
		String response = (String)result;
		boolean isSuccess = true;

		try
		{
			if (progressDialog != null)
				progressDialog.dismiss();
			LoadingDialog.showing = false;
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}

		// Every failure path throws into the single catch below, including a reply that is not
		// JSON and a missing or non-numeric resultCode reaching Integer.parseInt.
		try
		{
			if (response == null)
			{
				message = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}

			// A reply that is a key of ErrorCodeMap.messageMap, such as an exception message
			// passed on by sendRequest, becomes the mapped string resource.
			if (ErrorCodeMap.messageMap.containsKey(response))
			{
				message = context.getResources().getString(ErrorCodeMap.messageMap.get(response));
				throw new Exception();
			}

			// An empty object "{}" fails with message still null, so the generic error text is
			// used below.
			if (new JSONObject(response).length() == 0)
				throw new Exception();
				
			JSONObject obj = new JSONObject(response);

			if (obj.has("resultCode"))
				resultCode = obj.getString("resultCode");

			if (obj.has("description"))
				message = obj.getString("description");

			// Example: {"resultCode":"0","description":"OK"} sets message to "OK" and runs
			// successCallback. If that callback throws, the catch below runs failCallback as well.
			if (Integer.parseInt(resultCode) == 0)
			{
				if (successCallback != null)
					successCallback.run();
			}
			else if (Integer.parseInt(resultCode) == 99)
			{
				// Code 99 clears BaseRequest.loggedIn, then fails like any other nonzero
				// code.
				BaseRequest.loggedIn = false;

				throw new Exception();
			}
			else
				throw new Exception();
		}
		catch (Exception e)
		{
			isSuccess = false;
		}

		if (!isSuccess)
		{
			if (message == null)
				message = ErrorMessages.ErrorMessage.getMessage(context);

			if (failCallback != null)
				failCallback.run();

		}

	}

	public ApiTask(
			PasswordConfirmActivity context,
			String mobile,
			String payerPhone,
			String payerAddress,
			String title,
			String amount,
			String orderLabel,
			String orderDetail,
			String orderNo,
			SaveAccountRunnable success,
			ShowReviseFailureTask fail
	)
	{
		PayParams params = new PayParams();
		params.context = context;
		params.payerName = mobile;
		params.payerPhone = payerPhone;
		params.payerAddress = payerAddress;
		params.orderTitle = title;
		params.dealCode = "0000";
		params.serviceCode = "M004";
		params.accountId = AccountDao.loadAccount(context).getAccount_Id();
		params.orderAmount = amount;
		params.orderNo = orderNo;
		params.ownerId = AccountDao.loadAccount(context).getAccount_Id();
		request = new ApiRequest(params);

		// コンテキストの保持
		this.context = context;

		// 成功時・失敗時のコールバック関数の保持
		this.successCallback = success;
		this.failCallback = fail;
	}

	protected final void onPreExecute() {
		try
		{
			// The flag is raised before the dialog exists and is reset if creating or showing it
			// throws.
			LoadingDialog.showing = true;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}
	}

	/**
	 * Returns the unwrapped reply. On any exception it returns that exception's message, which
	 * onPostExecute then treats as a reply.
	 */
	private String sendRequest()
	{
		try
		{
			JSONObject json = request.buildSignedPayload();

			String response = JsonPoster.postJson(context, json);

			return request.parseResponse(response);
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	private String resultCode;
	/**
	 * Package-visible and filled before failCallback runs, either with the server description, a
	 * mapped error, or the generic text.
	 */
	String message;

	private PasswordConfirmActivity context;
	private LoadingDialog progressDialog = null;
	private ApiRequest request = null;
	private SaveAccountRunnable successCallback;
	private ShowReviseFailureTask failCallback;

}
