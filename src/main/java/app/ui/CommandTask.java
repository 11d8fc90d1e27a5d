package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CommandTask
  extends AsyncTask
{
  ArrayList<DianboxItem> results;
  private FragmentActivity activity;
  private String errorMessage;
  private DeliveryListLoaded onSuccess;
  private NoOpRunnable2 onFailure;
  private DianboxListRequest request = null;
  private LoadingDialog progressDialog;
  
  public CommandTask(FragmentActivity activity, String command, String extraData, DeliveryListLoaded onSuccess, NoOpRunnable2 onFailure)
  {
    DianboxListRequest.Params params = new DianboxListRequest.Params();
    params.endIndex = extraData;
    params.startIndex = command;
    params.activity = activity;
    
    this.request = new DianboxListRequest(params);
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
        this.errorMessage = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(result).intValue());
        throw new Exception();
      }
      JSONObject jsonObject = new JSONObject(result);
      int errorCode = Integer.parseInt(jsonObject.getString("resultCode"));
      
      if (errorCode == 0)
      {
        this.results = ((ArrayList)this.request.parseResponse(jsonObject));
        
        if (this.onSuccess != null)
        {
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
      if (this.errorMessage == null)
      {
        this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.activity);
        Toast.makeText(this.activity, "请求发送失败", 1).show();
      }
      else
      {
        Toast.makeText(this.activity, this.errorMessage, 1).show();
      }
      if (this.onFailure != null)
      {
        this.onFailure.run();
      }
    }
  }
}
