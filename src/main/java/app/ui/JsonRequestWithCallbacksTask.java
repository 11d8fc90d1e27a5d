/*
 * Background request for MyPageActivity that sends a signed ApiRequest built from a ContextHolder
 * and, on resultCode 0, passes the reply to parseAccount before running ProfileBinder. A
 * LoadingDialog, tracked by the shared showing flag, is shown before the request and closed before
 * the reply is checked. Failures run ProfileUploadFailure after errorMessage is set: a null reply,
 * an ErrorCodeMap key, empty JSON, a missing code, 99 or any other code. Code 99 also clears
 * BaseRequest.loggedIn.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestWithCallbacksTask extends AsyncTask {

    private ApiRequest requestHelper = null;

    private LoadingDialog progressDialog = null;

    private ProfileBinder successCallback;
    private ProfileUploadFailure failureCallback;
    private String errorMessage;

    private String resultCode;

    private MyPageActivity context;

    public JsonRequestWithCallbacksTask(MyPageActivity context,
                                                ProfileBinder successCallback,
                                                ProfileUploadFailure failureCallback) {
        // The holder passes only the activity to ApiRequest.
        ContextHolder contextHolder4 = new ContextHolder();
        contextHolder4.context = context;
        this.requestHelper = new ApiRequest(contextHolder4);

        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    protected final void onPreExecute() {
        // A failed show() resets the shared flag rather than leaving it true.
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
        // Holds either the parsed reply or the text of an exception from the worker.
        String baseJSON = (String) obj;

        try {
            if (progressDialog != null)
                progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }

        try {
            // A null value here comes from an exception with no message.
            if (baseJSON == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // Exception messages that match an ErrorCodeMap key get their mapped resource text.
            if (ErrorCodeMap.messageMap.containsKey(baseJSON)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(baseJSON));
                throw new Exception();
            }

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(baseJSON);
            // An empty {} reply is handled as failure.
            if (jsonObject.length() == 0) {
                throw new Exception();
            }
            jsonObject = (new JSONObject(baseJSON));
            // Without resultCode the value stays null, parseInt throws, and control goes to the
            // catch.
            if (jsonObject.has("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
            if (jsonObject.has("description")) {
                errorMessage = jsonObject.getString("description");
            }

            // Any value that parses to 0 is success; "99" and other codes go to the branches
            // below.
            if (Integer.parseInt(resultCode) == 0) {
                // The parsed result is not stored in a field of this task; ProfileBinder runs
                // right after parseAccount.
                requestHelper.parseAccount(jsonObject);
                if (successCallback != null)
                {
                    successCallback.run();
                }
            } else if (Integer.parseInt(resultCode) == 99) {
                // Resets the shared login flag so that screens which check it log in again.
                BaseRequest.loggedIn = false;
                throw new Exception();
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {

            // A message already set is kept; otherwise the generic ErrorMessages text is used.
            if(errorMessage == null)
            {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
            }

            if (failureCallback != null)
            {
                failureCallback.run();
            }
        }
    }
    
    /**
     * Runs on the worker thread; an exception becomes its message string for onPostExecute.
     */
    private String requestInBackground() {
        try {
            JSONObject jsonObj = requestHelper.buildSignedPayload();
            String responseJSON = JsonPoster.postJson(context,jsonObj);
            return requestHelper.parseResponse(responseJSON);
        } catch (Exception ex) {
            // The stack trace goes to standard error before the message is returned.
            ex.printStackTrace();
            return ex.getMessage();
        }
    }
}
