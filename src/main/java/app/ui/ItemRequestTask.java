/*
 * Fetches one product's detail in the background and reports back on the main thread through
 * callbacks given to the constructor. onPreExecute shows a LoadingDialog and sets the shared
 * LoadingDialog.showing flag. doInBackground builds a signed payload, posts it with JsonPoster and
 * passes the reply through Request.parseResponse. onPostExecute closes the dialog and sorts the
 * returned string into success, session expiry or failure. On success the parsed ProductDetail is
 * left in item, and on failure the text to show is left in message.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ItemRequestTask
  extends AsyncTask
{
  private LoadingDialog loadingDialog = null;
  private LotteryDetailActivity activity;
  private Request requestParams = null;
  private ProductInfoBinder2 successCallback;
  private Runnable onFailure;
  private ShowMessageRunnable onSessionExpired;
  String message;
  private String resultCode;
  ProductDetail item;

  protected final Object doInBackground(Object[] paramVarArgs)
  {
    return fetchResponse();
  }

  protected final void onPostExecute(Object paramObject)
  {
    // str may be a JSON reply, null, or an exception message returned by fetchResponse.
    String str = (String)paramObject;

    try
    {
      if (this.loadingDialog != null)
      {
        this.loadingDialog.dismiss();
      }

      // The shared flag is cleared whether or not dismiss throws.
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

      // A returned string that is a key of ErrorCodeMap.messageMap is replaced by the text of the
      // string resource it maps to, and that text becomes the message.
      if (ErrorCodeMap.messageMap.containsKey(str))
      {
        this.message = this.activity.getResources().getString(((Integer)ErrorCodeMap.messageMap.get(str)).intValue());

        throw new Exception();
      }

      // An empty object {} counts as failure. The string is parsed a second time on the next line.
      if (new JSONObject(str).length() == 0) {
        throw new Exception();
      }

      JSONObject localJSONObject = new JSONObject(str);

      if (localJSONObject.has("resultCode"))
      {
        this.resultCode = localJSONObject.getString("resultCode");
      }

      if (localJSONObject.has("description"))
      {
        this.message = localJSONObject.getString("description");
      }

      // If the reply had no resultCode, resultCode is null and parseInt throws, which sends the
      // call to the failure path.
      if (Integer.parseInt(this.resultCode) == 0)
      {
        this.item = ((ProductDetail)Request.parseDetail(localJSONObject));

        // With code 0 but no success callback, or code 99 but no onSessionExpired, nothing else
        // runs.
        if (this.successCallback != null)
        {
          this.successCallback.run();

          return;
        }
      }
      else if (Integer.parseInt(this.resultCode) == 99)
      {
        // Code 99 clears loggedIn and runs onSessionExpired instead of throwing.
        BaseRequest.loggedIn = false;

        if (this.onSessionExpired != null)
        {
          this.onSessionExpired.run();

          return;
        }
      }
      else
      {
        throw new Exception();
      }

    }
    catch (Exception localException2)
    {
      // Other failures set message and run onFailure.
      if (this.message == null)
      {
        this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
      }

      if (this.onFailure != null)
      {
        this.onFailure.run();
      }
    }
  }

  public ItemRequestTask(LotteryDetailActivity paramLotteryDetailActivity, String paramString, ProductInfoBinder2 paramProductInfoBinder2, Runnable paramRunnable, ShowMessageRunnable paramShowMessageRunnable)
  {
    // The request carries the activity and the string argument inside an ItemHolder3.
    ItemHolder3 localItemHolder3 = new ItemHolder3();

    localItemHolder3.item = paramLotteryDetailActivity;
    localItemHolder3.title = paramString;

    this.requestParams = new Request(localItemHolder3);

    this.activity = paramLotteryDetailActivity;
    this.successCallback = paramProductInfoBinder2;
    this.onFailure = paramRunnable;
    this.onSessionExpired = paramShowMessageRunnable;
  }

  protected final void onPreExecute()
  {
    try
    {
      LoadingDialog.showing = true;

      this.loadingDialog = new LoadingDialog(this.activity);

      this.loadingDialog.show();

      return;
    }
    catch (Exception localException) {
    }
    // Reached only when creating or showing the dialog throws, and it resets the flag.
    LoadingDialog.showing = false;
  }

  private String fetchResponse()
  {
    try
    {
      JSONObject localJSONObject = this.requestParams.buildSignedPayload();

      String str = JsonPoster.postJson(this.activity, localJSONObject);

      return this.requestParams.parseResponse(str);
    }
    catch (Exception localException)
    {
      // Returns the exception's message, which may be null. A null here reaches onPostExecute as a
      // missing reply.
      return localException.getMessage();
    }
  }
}
