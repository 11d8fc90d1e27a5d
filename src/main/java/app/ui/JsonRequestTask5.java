/*
 * Runs one signed API call off the UI thread and reports the outcome through one of two callbacks.
 * onPreExecute shows a LoadingDialog and raises its static showing flag. doInBackground builds the
 * signed payload, posts it and parses the reply into a string. onPostExecute hides the dialog and
 * then decides the outcome: only a reply that parses to a non-empty JSON object with resultCode 0
 * runs successCallback, and every other outcome lands in the catch block.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestTask5 extends AsyncTask
{
  public String message;
  private CheckEmptyRunnable successCallback;
  private FailureCallback failureCallback;
  private LoadingDialog progressDialog = null;
  private ApiRequest request = null;
  private FragmentActivity activity;
  private String resultCode;

  public JsonRequestTask5(FragmentActivity paramFragmentActivity, String paramString1, String paramString2, String paramString3, String paramString4, CheckEmptyRunnable paramCheckEmptyRunnable, FailureCallback paramPopupRunnable)
  {
    ActivityParams localActivityParams = new ActivityParams();
    localActivityParams.activity = paramFragmentActivity;
    localActivityParams.title = paramString1;
    localActivityParams.message = paramString2;
    localActivityParams.url = paramString3;
    localActivityParams.tag = paramString4;
    this.request = new ApiRequest(localActivityParams, null);
    this.activity = paramFragmentActivity;
    this.successCallback = paramCheckEmptyRunnable;
    this.failureCallback = paramPopupRunnable;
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
      // A thrown exception's message becomes the result, so onPostExecute sees one of three
      // things: a known error key, a non-JSON string that fails parsing, or null.
      return localException.getMessage();
    }
  }

  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    try
    {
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
        this.message = this.activity.getString(R.string.JSONDATA_NULL);
        throw new Exception();
      }
      // A reply string that is a key in messageMap is turned into that string resource's text and
      // stored as message.
      if (ErrorCodeMap.messageMap.containsKey(str))
      {
        this.message = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(str).intValue());
        throw new Exception();
      }
      if (new JSONObject(str).length() == 0)
        throw new Exception();
      JSONObject localJSONObject = new JSONObject(str);
      if (localJSONObject.has("resultCode"))
        this.resultCode = localJSONObject.getString("resultCode");
      if (localJSONObject.has("description"))
        this.message = localJSONObject.getString("description");
      // A reply without resultCode leaves resultCode null, so parseInt throws and the call counts
      // as a failure.
      if (Integer.parseInt(this.resultCode) != 0)
      {
        if (Integer.parseInt(this.resultCode) == 99)
        {
          // Code 99 clears ApiRequest.loggedIn before failing.
          ApiRequest.loggedIn = false;
          throw new Exception();
        }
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
      // message is filled before failureCallback runs, so it is never null then; a description
      // taken from the reply wins over the generic text.
      if (this.message == null)
        this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
      if (this.failureCallback != null)
        this.failureCallback.run();
    }
  }
}
