package app.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexMapTask
  extends AsyncTask
{
  private Activity activity;
  private Runnable onSuccess;
  private Runnable onFailure;
  private LoadingDialog progressDialog;
  private ExchangeCommand request = null;
  HashMap<String, String> indexMap = new HashMap();
  private String index;
  private String name;
  private String errorText;
  
  public IndexMapTask(Activity activity, Runnable onSuccess, Runnable onFailure)
  {
    this.request = new ExchangeCommand(activity);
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
      if (Integer.parseInt(errorCode) == 0)
      {
        if (jsonObject.has("RESPONSE"))
        {
          JSONArray response = jsonObject.getJSONArray("RESPONSE");
          
          for (int i = 0; i < response.length(); i++)
          {
            JSONObject constedPoint = response.getJSONObject(i);
            if (constedPoint.has("index"))
            {
              this.index = constedPoint.getString("index");
            }
            if (constedPoint.has("name"))
            {
              this.name = constedPoint.getString("name");
            }
            
            this.indexMap.put(this.name, this.index);
          }
        }
        if (this.onSuccess != null) {
          this.onSuccess.run();
        }
      }
      else
      {
        throw new Exception();
      }
    }
    catch (Exception e)
    {
      if (this.errorText == null)
      {
        this.errorText = ErrorMessages.ErrorMessage.getMessage(this.activity);
      }
      Toast.makeText(this.activity, "请求发送失败", 1).show();
      if (this.onFailure != null) {
        this.onFailure.run();
      }
    }
  }
}
