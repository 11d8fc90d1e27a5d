package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ResponseTask
  extends AsyncTask
{
  private ActionListActivity activity;
  private String resultCode;
  private BannerRunnable onSuccess;
  private ShowPopUpRunnable4 onFailure;
  private ApiRequest request = null;
  private LoadingDialog progressDialog = null;
  String errorText;
  AccountCollections response = new AccountCollections();
  
  public ResponseTask(ActionListActivity activity, String accountId, BannerRunnable onSuccess, ShowPopUpRunnable4 onFailure)
  {
    ResponseHolder holder = new ResponseHolder();
    holder.payload = activity;
    holder.message = "0000";
    holder.code = accountId;
    
    this.request = new ApiRequest(holder, null);
    this.activity = activity;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }
  
  protected final void onPreExecute()
  {
    try
    {
      LoadingDialog.showing = true;
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.show();
    }
    catch (Exception e)
    {
      LoadingDialog.showing = false;
    }
  }
  
  protected final Object doInBackground(Object... params)
  {
    return sendRequest();
  }
  
  private String sendRequest()
  {
    try
    {
      JSONObject data = this.request.buildSignedPayload();
      
      String response = JsonPoster.postJson(this.activity, data);
      
      return this.request.parseResponse(response);
    }
    catch (Exception e)
    {
      return e.getMessage();
    }
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    String result = (String)paramObject;
    try
    {
      if (this.progressDialog != null) {
        this.progressDialog.dismiss();
      }
      LoadingDialog.showing = false;
    }
    catch (Exception e)
    {
      LoadingDialog.showing = false;
    }
    
    try
    {
      if (result == null)
      {
        this.errorText = this.activity.getString(R.string.JSONDATA_NULL);
        throw new Exception();
      }
      if (ErrorCodeMap.messageMap.containsKey(result))
      {
        this.errorText = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(result).intValue());
        throw new Exception();
      }
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.length() == 0) {
        throw new Exception();
      }
      jsonObject = new JSONObject(result);
      
      if (jsonObject.has("resultCode"))
      {
        this.resultCode = jsonObject.getString("resultCode");
      }
      if (jsonObject.has("description"))
      {
        this.errorText = jsonObject.getString("description");
      }
      if (Integer.parseInt(this.resultCode) != 0)
      {
        if (Integer.parseInt(this.resultCode) == 99)
        {
          ApiRequest.loggedIn = false;
          throw new Exception();
        }
        throw new Exception();
      }
      this.response = ((AccountCollections)ApiRequest.parseActionList(jsonObject));
      
      if (this.onSuccess != null)
      {
        this.onSuccess.run();
      }
      
    }
    catch (Exception e)
    {
      if (this.errorText == null)
      {
        this.errorText = ErrorMessages.ErrorMessage.getMessage(this.activity);
      }
      if (this.onFailure != null)
      {
        this.onFailure.run();
      }
    }
  }
}
