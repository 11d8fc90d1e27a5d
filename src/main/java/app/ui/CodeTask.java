package app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CodeTask
  extends AsyncTask
{
  private PointExchangeActivity activity;
  private String cCode;
  private ExchangeToastRunnable onSuccess;
  private ToastRunnable onFailure;
  private ApiRequest request = null;
  private LoadingDialog progressDialog;
  String errorText;
  
  public CodeTask(PointExchangeActivity activity, String type, String value, String extra, ExchangeToastRunnable onSuccess, ToastRunnable onFailure)
  {
    ItemHolder holder = new ItemHolder();
    holder.context = activity;
    holder.type = type;
    holder.value = value;
    holder.extra = extra;
    
    this.request = new ApiRequest(holder, null);
    this.activity = activity;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
    
    this.progressDialog = new LoadingDialog(this.activity);
    this.progressDialog.show();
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
    super.onPostExecute(result);
    
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    
    try
    {
      if (result == null) {
        throw new Exception();
      }
      if (ErrorCodeMap.messageMap.containsKey(result)) {
        this.errorText = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(result).intValue());
        throw new Exception();
      }
      JSONObject jsonObject = new JSONObject(result);
      String errorCode = jsonObject.getString("resultCode");
      if (Integer.parseInt(errorCode) != 0)
      {
        this.errorText = ("errorCode:" + errorCode + "\n");
        throw new Exception();
      }
      
      if (jsonObject.has("RESPONSE"))
      {
        JSONArray responseArray = jsonObject.getJSONArray("RESPONSE");
        
        for (int i = 0; i < responseArray.length(); i++)
        {
          JSONObject codeObject = responseArray.getJSONObject(i);
          if (codeObject.has("c_code"))
          {
            this.cCode = codeObject.getString("c_code");
          }
        }
      }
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
        Toast.makeText(this.activity, "请求发送失败", 1).show();
      }
      if (this.onFailure != null)
      {
        this.onFailure.run();
      }
    }
  }
}
