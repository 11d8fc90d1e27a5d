/*
 * Sends one command to the server in the background and reacts to its JSON result. The constructor
 * wraps the activity and command into an ApiRequest. onPreExecute shows a LoadingDialog,
 * doInBackground signs, posts and parses, and onPostExecute closes the dialog before handling the
 * result. Result code 0 runs the success callback, 99 runs the failure callback, and every other
 * outcome shows a short toast.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class RequestTask2 extends AsyncTask
{
  private FragmentActivity activity;
  private String resultCode;
  private RemoveItemRunnable successCallback;
  private ShowOneButtonDialogRunnable failureCallback;
  private LoadingDialog progressDialog = null;
  private ApiRequest requestParams = null;
  String message;

  public RequestTask2(FragmentActivity paramFragmentActivity, String paramString, RemoveItemRunnable paramRunnable, ShowOneButtonDialogRunnable paramFailDialogRunnable)
  {
    CommandParams localCommandParams = new CommandParams();
    localCommandParams.activity = paramFragmentActivity;
    localCommandParams.command = paramString;
    this.requestParams = new ApiRequest(localCommandParams, null);

    this.activity = paramFragmentActivity;
    this.successCallback = paramRunnable;
    this.failureCallback = paramFailDialogRunnable;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return performRequest();
  }

  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    try {
      if (this.progressDialog != null) {
        this.progressDialog.dismiss();
      }
      // The shared showing flag is cleared even when dismiss throws, so it does not stay set.
      LoadingDialog.showing = false;
    } catch (Exception localException1) {
      LoadingDialog.showing = false;
    }

    try {
      // A null result, e.g. an exception with no message in performRequest, gets the JSONDATA_NULL
      // text.
      if (str == null) {
        this.message = this.activity.getString(R.string.JSONDATA_NULL);
        throw new Exception();
      }

      // Result strings that are ErrorCodeMap keys are shown as their mapped resource message
      // instead of being parsed.
      if (ErrorCodeMap.messageMap.containsKey(str)) {
        this.message = this.activity.getResources().getString(((Integer)ErrorCodeMap.messageMap.get(str)).intValue());
        throw new Exception();
      }

      // Text that is not JSON throws JSONException, and an empty object throws too; both end in
      // the toast below.
      JSONObject localJSONObject = new JSONObject(str);
      if (localJSONObject.length() == 0) throw new Exception();

      JSONObject localObject1 = new JSONObject(str);
      if (localObject1.has("resultCode")) {
        // With no resultCode field it stays null, parseInt then throws, and the toast shows.
        this.resultCode = localObject1.getString("resultCode");
      }

      // description becomes the toast text for any failure after this point.
      if (localObject1.has("description")) {
        this.message = localObject1.getString("description");
      }

      // "0" runs the success callback; "5" throws and toasts the description, or the generic
      // message if there is none.
      if (Integer.parseInt(this.resultCode) == 0)
      {
        if (this.successCallback != null) {
          this.successCallback.run();
        }
      }
      else if (Integer.parseInt(this.resultCode) == 99)
      {
        // Code 99 clears ApiRequest.loggedIn before the failure callback runs.
        ApiRequest.loggedIn = false;
        if (this.failureCallback != null)
          this.failureCallback.run();
      }
      else
      {
        throw new Exception();
      }
    }
    catch (Exception localException2)
    {
      if (this.message == null)
        this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
      Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
  }

  protected final void onPreExecute()
  {
    try
    {
      LoadingDialog.showing = true;
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.show();
    } catch (Exception localException) {
      LoadingDialog.showing = false;
    }
  }

  private String performRequest()
  {
    try
    {
      JSONObject localApiRequestParams = this.requestParams.buildSignedPayload();
      String str1 = JsonPoster.postJson(this.activity, localApiRequestParams);
      return this.requestParams.parseResponse(str1);
    } catch (Exception localException) {
      // The exception's message becomes the result, which onPostExecute looks up in ErrorCodeMap
      // or reports as a null result.
      return localException.getMessage();
    }
  }
}
