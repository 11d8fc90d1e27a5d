/*
 * Runs one signed API request off the UI thread and turns the reply into a success or failure
 * runnable. onPreExecute shows a LoadingDialog and raises LoadingDialog.showing.
 * requestInBackground builds the payload with ApiRequest, posts it through JsonPoster and parses
 * the reply. onPostExecute closes the dialog and checks the reply: a null reply, a string listed
 * in ErrorCodeMap.messageMap, an empty or unparsable JSON object, or a non-zero resultCode leads
 * to the failure runnable, and only resultCode 0 leads to the success runnable.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ApiResponseTask extends AsyncTask
{
    private LoadingDialog progressDialog = null;
    private ApiRequest request = null;
    /**
     * Failure text chosen in onPostExecute: a mapped error string, the server's description, or
     * the ErrorMessages default; package-visible, unlike the other fields.
     */
    String resultMessage;
    private Context context;
    private DeleteDeliveryRunnable successCallback;
    private ShowPopupRunnable2 failureCallback;
    private String message;

    /**
     * Wraps the activity and s in a ContextInfo for ApiRequest; the activity is also kept as the
     * Context for the dialog and resource lookups.
     */
    public ApiResponseTask(ServiceActivity serviceactivity, String s, DeleteDeliveryRunnable DeleteDeliveryRunnable, ShowPopupRunnable2 ShowPopupRunnable2)
    {
        ContextInfo contextinfo = new ContextInfo();
        contextinfo.context = serviceactivity;
        contextinfo.name = s;
        request = new ApiRequest(contextinfo);
        context = serviceactivity;
        successCallback = DeleteDeliveryRunnable;
        failureCallback = ShowPopupRunnable2;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return requestInBackground();
    }

    
    @Override
    protected final void onPostExecute(Object obj)
    {
        String s;
        s = (String)obj;
        try
        {
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }
            // The flag is cleared on both paths, so a failed dismiss does not leave it raised.
            LoadingDialog.showing = false;
        }
        catch(Exception exception1)
        {
            LoadingDialog.showing = false;
        }
        try{
        	// ----통신실패 또는 네트워크 연결 실패 ---//
            if(s == null)
            {
                resultMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // ---네트워크 오류시 각오류 상황에 대한 메시지 표시함---//
            if(ErrorCodeMap.messageMap.containsKey(s))
            {
                // requestInBackground returns an exception's message in place of a reply, so a
                // known error string arrives here as s and maps to a string resource id.
                resultMessage = context.getResources().getString(((Integer)ErrorCodeMap.messageMap.get(s)).intValue());
                throw new Exception();
            }
            if(new JSONObject(s).length() == 0)
                throw new Exception();
            JSONObject json = new JSONObject(s);
            if(json.has("resultCode"))
                message = json.getString("resultCode");
            if(json.has("description"))
                resultMessage = json.getString("description");
            // resultCode 0 means success. 99 also clears BaseRequest.loggedIn before
            // failing. A missing resultCode leaves message null, so parseInt throws and the
            // failure path runs.
            if(Integer.parseInt(message) != 0)
            {
            	if(Integer.parseInt(message) == 99)
                {
                	BaseRequest.loggedIn=false;
                    throw new Exception();
                }
                
                throw new Exception();
            }
            // With no success runnable, a successful reply ends the method without any callback.
            if(successCallback != null)
            {
            	successCallback.run();
            	return;
            }
            
        }catch(Exception e){
	        // Keeps a message already set from the error map or the server's description, and
	        // falls back to the default only when none was found.
	        if(resultMessage == null)
	            resultMessage = ErrorMessages.ErrorMessage.getMessage(context);
	        if(failureCallback != null)
	        	failureCallback.run();
        }
        
    }

    @Override
    protected final void onPreExecute()
    {
        try
        {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
            return;
        }
        catch(Exception exception1)
        {
            LoadingDialog.showing = false;
        }
    }

    private String requestInBackground()
    {
        try
        {
            org.json.JSONObject jsonobject = request.buildSignedPayload();
            String s = JsonPoster.postJson(context, jsonobject);
            return request.parseResponse(s);
        }
        catch(Exception exception)
        {
            return exception.getMessage();
        }
    }
}
