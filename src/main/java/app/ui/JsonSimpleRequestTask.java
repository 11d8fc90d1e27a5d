/*
 * Background request that sends a message for a PhotoCommentActivity through ApiRequest and, on
 * resultCode 0, runs PurchaseDoneRunnable. While it runs, a LoadingDialog is shown with the shared
 * showing flag, and it is closed before the reply is checked. Unlike the other tasks here, it
 * takes no failure callback: a null reply, an ErrorCodeMap key, empty JSON, a missing code, 99 or
 * any other code only fills errorMessage. Code 99 also clears BaseRequest.loggedIn.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonSimpleRequestTask extends AsyncTask {

    private ApiRequest requestHelper = null;

    private LoadingDialog progressDialog = null;

    private PurchaseDoneRunnable successCallback;
    private String errorMessage;

    private PhotoCommentActivity context;
    private String resultCode;

    public JsonSimpleRequestTask(PhotoCommentActivity context,
                                 String message,
                                 PurchaseDoneRunnable successCallback) {
        // ResultHolder5 carries the activity in result and the message in tag into ApiRequest.
        ResultHolder5 resultHolder5 = new ResultHolder5();
        resultHolder5.result = context;
        resultHolder5.tag = message;
        this.requestHelper = new ApiRequest(resultHolder5);

        this.context = context;
        this.successCallback = successCallback;
    }

    @Override
    protected final void onPreExecute() {
        // If the dialog cannot be shown, the shared flag is reset.
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }
    }

    @Override
    protected final String doInBackground(Object[] aobj) {
        return requestInBackground();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Either the parsed reply or an exception message from requestInBackground.
        String baseJSON = (String) obj;

        try {
            if (progressDialog != null)
                progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }

        try {
            // Null arrives when the worker exception had no message.
            if (baseJSON == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // A worker exception message that is an ErrorCodeMap key gets its mapped text.
            if (ErrorCodeMap.messageMap.containsKey(baseJSON)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(baseJSON));
                throw new Exception();
            }

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(baseJSON);
            // An empty JSON object is a failure too.
            if (jsonObject.length() == 0) {
                throw new Exception();
            }
            jsonObject = (new JSONObject(baseJSON));
            // If this key is missing, resultCode stays null and parseInt throws into the catch.
            if (jsonObject.has("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
            if (jsonObject.has("description")) {
                errorMessage = jsonObject.getString("description");
            }

            // Only a value that parses to 0 runs the callback, for example "0"; "99" clears the
            // login flag below.
            if (Integer.parseInt(resultCode) == 0) {
                if (successCallback != null)
                {
                    successCallback.run();
                }
            }
            else if (Integer.parseInt(resultCode) == 99) {
                // Clears the shared login flag so that screens which check it log in again.
                BaseRequest.loggedIn = false;
                throw new Exception();
            }
            else {
                throw new Exception();
            }
        }
        catch (Exception ex) {
            // On failure no callback runs; errorMessage falls back to the generic text when
            // nothing more specific was set.
            if(errorMessage == null)
            {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
            }

        }
    }
    
    /**
     * Any exception while building, posting or parsing is returned as its message instead of being
     * thrown.
     */
    private String requestInBackground() {
        try {
            JSONObject jsonObj = requestHelper.buildSignedPayload();
            String responseJSON = JsonPoster.postJson(context,jsonObj);
            return requestHelper.parseResponse(responseJSON);
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }
}
