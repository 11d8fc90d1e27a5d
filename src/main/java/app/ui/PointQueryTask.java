/*
 * Queries points through a signed ApiRequest in the background and reports the outcome to two
 * plain Runnables. onPreExecute shows a LoadingDialog, requestInBackground builds, posts and
 * parses the request, and onPostExecute treats only resultCode 0 as success. PointManager creates
 * it with PointSuccessRunnable and PointFailureRunnable, which update the isSetPoint flag.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class PointQueryTask extends AsyncTask
{
    /**
     * s travels to ApiRequest inside a ContextHolder3 together with the context, and the context
     * is also kept for the dialog and resource lookups.
     */
    public PointQueryTask(Context context1, String s, Runnable runnable, Runnable runnable1)
    {
        ContextHolder3 contextholder = new ContextHolder3();
        contextholder.context = context1;
        contextholder.tag = s;
        request = new ApiRequest(contextholder, null);
        successCallback = runnable;
        failureCallback = runnable1;
        context = context1;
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
        try
        {
            s = (String)obj;
            try
            {
                if(progressDialog != null)
                {
                    progressDialog.dismiss();
                    // Here LoadingDialog.showing is cleared only when a dialog exists; if
                    // onPreExecute failed before creating one, its own catch already cleared the
                    // flag.
                    LoadingDialog.showing = false;
                }
            }
            catch(Exception exception)
            {
                LoadingDialog.showing = false;
            }
            
            
            // ----통신실패 또는 네트워크 연결 실패 ---//
            if(s == null)
            {
                message = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            
            // ---네트워크 오류시 각오류 상황에 대한 메시지 표시함---//
            if(ErrorCodeMap.messageMap.containsKey(s))
            {
                // requestInBackground returns an exception's message when the request fails, so
                // known error strings arrive here and map to string resources.
                message = context.getResources().getString(((Integer)ErrorCodeMap.messageMap.get(s)).intValue());
                throw new Exception();
            }
            
            // A reply that is not a JSON object makes the JSONObject constructor throw, which also
            // ends in the failure path.
            if(new JSONObject(s).length() == 0)
                throw new Exception();
            JSONObject json = new JSONObject(s);
            if(json.has("resultCode"))
                resultCode = json.getString("resultCode");
            if(json.has("description"))
                message = json.getString("description");
            // resultCode 0 means success. 99 also clears BaseRequest.loggedIn. A missing
            // resultCode makes parseInt throw, which also ends in the failure callback.
            if(Integer.parseInt(resultCode) != 0)
            {
            	if(Integer.parseInt(resultCode) == 99)
                {
                	BaseRequest.loggedIn=false;
                    throw new Exception();
                }
                
                throw new Exception();
            }
            if(successCallback != null)
            	successCallback.run();
            
        }catch(Exception e){
	        // Keeps a message already set from the error map or the server's description; the
	        // ErrorMessages default is used only when none was found.
	        if(message == null)
	            message = ErrorMessages.ErrorMessage.getMessage(context);
	        if(failureCallback != null)
	        	failureCallback.run();
        }
        
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        // Casts the progress values to Void[] before handing them to AsyncTask's default handling.
        super.onProgressUpdate((Void[])aobj);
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
            // Prints the stack trace, then returns the message as the result, so onPostExecute can
            // match it against ErrorCodeMap.
            exception.printStackTrace();
            return exception.getMessage();
        }
    }

    private LoadingDialog progressDialog;
    private Context context;
    private String resultCode;
    private String message;
    private ApiRequest request;
    private Runnable successCallback;
    private Runnable failureCallback;
}
