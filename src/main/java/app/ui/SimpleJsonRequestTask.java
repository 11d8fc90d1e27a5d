/*
 * Sends one signed API request, built from an ActivityTarget, off the UI thread while a
 * LoadingDialog is shown. When it ends, it runs successCallback only for a non-empty JSON reply
 * with resultCode 0, and failureCallback otherwise. The server's description is kept in a private
 * field and copied into the public message only for non-zero codes other than 99, so callers see
 * the server text in just those cases.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class SimpleJsonRequestTask extends AsyncTask
{
  private FragmentActivity activity;
  private ResultCallback successCallback;
  private ErrorCallback failureCallback;
  private LoadingDialog progressDialog = null;
  private ApiRequest request = null;
  public String message;
  private String description;
  private String resultCode;

  public SimpleJsonRequestTask(FragmentActivity paramFragmentActivity, String paramString, ResultCallback paramDeferredRunner, ErrorCallback paramShowPopUpRunnable)
  {
    ActivityTarget localActivityTarget = new ActivityTarget();
    localActivityTarget.activity = paramFragmentActivity;
    localActivityTarget.message = paramString;
    this.request = new ApiRequest(localActivityTarget, null);
    this.activity = paramFragmentActivity;
    this.successCallback = paramDeferredRunner;
    this.failureCallback = paramShowPopUpRunnable;
  }

  protected final void onPreExecute()
  {
    try
    {
      LoadingDialog.showing = true;
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.show();
      return;
    }
    catch (Exception localException)
    {
      LoadingDialog.showing = false;
    }
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadInBackground();
  }

  private String loadInBackground()
  {
    try
    {
      JSONObject localJSONObject = this.request.buildSignedPayload();
      String str = JsonPoster.postJson(this.activity, localJSONObject);
      return this.request.parseResponse(str);
    }
    catch (Exception localException)
    {
      // On any exception its message, possibly null, becomes the result that onPostExecute
      // classifies.
      return localException.getMessage();
    }
  }

  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    try
    {
      // The dialog is dismissed and the flag cleared first, so the dialog closes on both success
      // and failure.
      if (this.progressDialog != null)
        this.progressDialog.dismiss();
      LoadingDialog.showing = false;
    }
    catch (Exception localException1)
    {
      LoadingDialog.showing = false;
    }
    try
    {
      if (str == null)
      {
        // Null and mapped error texts go only into description; since message stays null, the
        // catch below replaces them with the generic error message.
        this.description = this.activity.getString(R.string.JSONDATA_NULL);
        throw new Exception();
      }
      if (ErrorCodeMap.messageMap.containsKey(str))
      {
        this.description = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(str).intValue());
        throw new Exception();
      }
      // An empty object such as {} fails, and a string that is not JSON makes the constructor
      // throw, which also fails.
      if (new JSONObject(str).length() == 0)
        throw new Exception();
      JSONObject localJSONObject = new JSONObject(str);
      if (localJSONObject.has("resultCode"))
        this.resultCode = localJSONObject.getString("resultCode");
      if (localJSONObject.has("description"))
        this.description = localJSONObject.getString("description");
      // A missing resultCode leaves the field null and parseInt throws, so such replies fail too.
      if (Integer.parseInt(this.resultCode) != 0)
      {
        if (Integer.parseInt(this.resultCode) == 99)
        {
          // Code 99 clears ApiRequest.loggedIn and fails without copying the description
          // into message.
          ApiRequest.loggedIn = false;
          throw new Exception();
        }
        this.message = this.description;
        throw new Exception();
      }
      if (this.successCallback != null)
      {
        this.successCallback.run();
        return;
      }
    }
    catch (Exception localException2)
    {
      // This fallback means message is never null when failureCallback runs.
      if (this.message == null)
        this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
      if (this.failureCallback != null)
        this.failureCallback.run();
    }
  }
}
