/*
 * AsyncTask that posts a signed request built by ApiRequest from the url, shows a LoadingDialog
 * while it runs, and routes the reply to two callbacks. onPreExecute shows the dialog,
 * doInBackground fetches the reply string off the UI thread, and onPostExecute closes the dialog
 * and interprets the reply. Result code 0 opens a PushDialog with the message and runs onSuccess;
 * 99 clears ApiRequest.loggedIn and runs onFailure; any other code or failure fills message and
 * runs onSuccess as well.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.receiver.PushDialog;

import org.json.JSONObject;

public final class RequestTask extends AsyncTask
{
	/**
	 * Filled from the reply's resultCode; if the key is absent it stays null, parseInt throws, and
	 * the error path runs.
	 */
	private String resultCode;
	private Context context;
	private LoadingDialog progressDialog = null;
	private ApiRequest requestBuilder = null;
	/**
	 * Public so callbacks can read it: the server description, a mapped error text or a generic
	 * error message.
	 */
	public String message;
	private Runnable onSuccess;
	private Runnable onFailure;

	@Override
	protected final Object doInBackground(Object... params)
	{
		return this.fetchResponse();
	}

	@Override
	protected final void onPostExecute(Object t)
	{
		final String response = (String) t;

		try
		{
			if (this.progressDialog != null)
			{
				this.progressDialog.dismiss();
			}

			// Cleared even when dismiss throws, so a failed dismiss does not leave the flag set.
			LoadingDialog.showing = false;
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}

		try
		{
			// A null reply, e.g. from an exception with no message in fetchResponse, gets the
			// JSONDATA_NULL text.
			if (response == null)
			{
				this.message = this.context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			else if (ErrorCodeMap.messageMap.containsKey(response))
			{
				// A reply equal to a key of ErrorCodeMap.messageMap is an error code and is
				// replaced by its mapped resource text.
				this.message = this.context.getResources().getString(ErrorCodeMap.messageMap.get(response));
				throw new Exception();
			}
			else
			{
				// Non-JSON text, such as an exception message returned by fetchResponse, throws
				// here and reaches the catch with message still null.
				final JSONObject json = new JSONObject(response);
				final int length = json.length();

				if (length == 0)
				{
					throw new Exception();
				}
				else
				{
					final String desc = "description";
					final String result2 = "resultCode";
					JSONObject json2 = null;
					int code = 0;
					// The reply is parsed a second time; the first object is used only for its
					// length.
					json2 = new JSONObject(response);

					if (json2.has(result2))
					{
						this.resultCode = json2.getString(result2);
					}

					if (json2.has(desc))
					{
						this.message = json2.getString(desc);
					}

					// E.g. {"resultCode":"0","description":"Done"} sets message to Done, opens
					// PushDialog and runs onSuccess; "7" reaches default and throws.
					code = Integer.parseInt(this.resultCode);

					switch (code)
					{
					case 0:
						ApplicationMainActivity.isRefresh = true;
						final Intent intent = new Intent(this.context, PushDialog.class);
						final Bundle bundle = new Bundle();
						// NEW_TASK lets startActivity work when the context is not an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						bundle.putString("title", this.context.getString(R.string.dialog_header));
						bundle.putString("msg", this.message);
						intent.putExtras(bundle);
						this.context.startActivity(intent);

						if (this.onSuccess != null)
						{
							this.onSuccess.run();
						}

						break;
					case 99:
						// Code 99 clears the loggedIn flag and runs only onFailure.
						ApiRequest.loggedIn = false;

						if (this.onFailure != null)
						{
							this.onFailure.run();
						}

						break;
					default:
						throw new Exception();
					}
				}
			}
		}
		catch (Exception e)
		{
			// A message already set by the server or the error map is kept; only a null one gets
			// the generic text.
			if (this.message == null)
			{
				this.message = ErrorMessages.ErrorMessage.getMessage(context);
			}

			// Failures also end in onSuccess, so callers can tell them apart from success only
			// through message.
			if (this.onSuccess != null)
			{
				this.onSuccess.run();
			}
		}
	}

	public RequestTask(final Context context, final String url, final Runnable onSuccess, final Runnable onFailure)
	{
		final ContextHolder2 contextHolder = new ContextHolder2();
		contextHolder.context = context;
		contextHolder.message = url;
		// The url travels inside ContextHolder2.message into ApiRequest.
		this.requestBuilder = new ApiRequest(contextHolder, null);
		this.context = context;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	@Override
	protected final void onPreExecute()
	{
		try
		{
			LoadingDialog.showing = true;
			// If building or showing the dialog throws, the flag is reset and the request still
			// runs without a dialog.
			this.progressDialog = new LoadingDialog(this.context);
			this.progressDialog.show();
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}
	}

	private String fetchResponse()
	{
		try
		{
			// Runs on the background thread: build, post, then parse; an exception's message is
			// returned instead, and onPostExecute treats it as a reply.
			final JSONObject payload = this.requestBuilder.buildSignedPayload();
			final String response = JsonPoster.postJson(this.context, payload);
			final String result = this.requestBuilder.parseResponse(response);
			return result;
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}
}
