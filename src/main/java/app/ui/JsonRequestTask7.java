/*
 * Posts a signed JSON request built from a RequestContext with flag "Y" and reports the outcome.
 * onPreExecute shows a loading dialog and sets the shared LoadingDialog.showing flag, and
 * onPostExecute clears them again. The background step returns either the parsed response or an
 * exception message. onPostExecute treats a resultCode of 0 as success: it marks the main activity
 * for refresh and runs the callback. Every other outcome ends in a toast.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class JsonRequestTask7
    extends AsyncTask<Object, Void, String>
{
    private LoadingDialog progressDialog = null;
    private Runnable onSuccess;
    private ApiRequest request = null;
    private Context context;
    private String resultCode, message;

    public JsonRequestTask7(Context context, String como, Runnable onSuccess)
    {
        RequestContext requestContext = new RequestContext();
        requestContext.context = context;
        requestContext.como = como;
        requestContext.flag = "Y";
        request = new ApiRequest(requestContext);
        this.context = context;
        this.onSuccess = onSuccess;
    }

    @Override
    protected final void onPreExecute()
    {
        try
        {
            // The flag is set before the dialog is built; if building or showing it throws, the
            // flag is reset and the task runs without a dialog.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(this.context);
            progressDialog.show();
        }
        catch (Exception e)
        {
            LoadingDialog.showing = false;
        }
    }

    @Override
    protected final String doInBackground(Object... resume)
    {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(String data)
    {
        try
        {
            if (progressDialog != null) progressDialog.dismiss();
            LoadingDialog.showing = false;
        }
        catch (Exception e)
        {
            LoadingDialog.showing = false;
        }
        try
        {
            // Null data gets the JSONDATA_NULL message. Data that equals an ErrorCodeMap key, such
            // as an exception message from fetchData, gets that key's string resource.
            if (data == null)
            {
                message = this.context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            else if (ErrorCodeMap.messageMap.containsKey(data))
            {
                message = this.context.getResources().getString(ErrorCodeMap.messageMap.get(data));
                throw new Exception();
            }

            if (new JSONObject(data).length() == 0 )
            {
                throw new Exception();
            }

            JSONObject resultData = new JSONObject(data);

            if (resultData.has("resultCode")) resultCode = resultData.getString("resultCode");

            if (resultData.has("description")) message = resultData.getString("description");

            // If the response has no resultCode, parseInt(null) throws NumberFormatException,
            // which leads to the toast. For example, "99" clears loggedIn and then toasts the
            // description.
            if (Integer.parseInt(resultCode)  == 0)
            {
                ApplicationMainActivity.isRefresh = true;
                if (this.onSuccess != null)
                    this.onSuccess.run();
            }
            else if (Integer.parseInt(resultCode)  == 99)
            {
                BaseRequest.loggedIn = false;
                throw new Exception();
            }
            else
            {
                throw new Exception();
            }
        }
        catch (Exception e)
        {
            // The generic message is used only when neither the response's description nor an
            // earlier branch set one.
            if (message == null)
            {
                message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();

        }

    }

    private String fetchData()
    {
        try
        {
            JSONObject payload = request.buildSignedPayload();
            String response = JsonPoster.postJson(context, payload);
            return request.parseResponse(response);
        }
        catch (Exception e)
        {
            // Errors come back as the exception's message. onPostExecute then maps it through
            // ErrorCodeMap or fails to parse it as JSON; a null message becomes the JSONDATA_NULL
            // case.
            return e.getMessage();
        }

    }
}
