/*
 * Background request that sends a message for a PhotoCommentActivity through ApiRequest and, on
 * success, stores the parsed ParcelRecord. It shows a LoadingDialog with the shared showing flag
 * while it runs, and closes it before looking at the reply. Only a JSON reply with resultCode 0
 * fills result and runs CommentItemBinder. Every other case runs NoOpRunnable4 after errorMessage
 * is filled: a null reply, a reply matching an ErrorCodeMap key, empty JSON, a missing code, 99
 * (which also clears BaseRequest.loggedIn) or any other code.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonObjectRequestTask extends AsyncTask {

    /**
     * Set only on resultCode 0, just before successCallback runs, so the binder can read it.
     */
    ParcelRecord result;

    private ApiRequest requestHelper = null;
    private LoadingDialog progressDialog = null;

    private CommentItemBinder successCallback;
    private NoOpRunnable4 failureCallback;
    /**
     * Set from JSONDATA_NULL, an ErrorCodeMap entry or the reply's description, with the generic
     * ErrorMessages text used when still null.
     */
    private String errorMessage;

    private PhotoCommentActivity context;
    private String resultCode;

    public JsonObjectRequestTask(PhotoCommentActivity context,
                                 String message,
                                 CommentItemBinder successCallback,
                                 NoOpRunnable4 failureCallback) {
        // ResultHolder4 carries the activity and message text into ApiRequest, which builds the
        // payload from it.
        ResultHolder4 resultHolder4 = new ResultHolder4();
        resultHolder4.data = context;
        resultHolder4.message = message;
        this.requestHelper = new ApiRequest(resultHolder4, null);

        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    protected final void onPreExecute() {
        // If show() throws, the shared flag goes back to false so other code does not see a dialog
        // that never appeared.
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
        // Either parseResponse output or an exception message from the worker thread.
        String baseJSON = (String) obj;

        // Closing the dialog first means it is dismissed whatever the outcome below.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }

        try {
            // Null reaches here when the worker caught an exception with no message.
            if (baseJSON == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // Worker exception messages are looked up here, so a known one gets its own resource
            // text.
            if (ErrorCodeMap.messageMap.containsKey(baseJSON)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(baseJSON));
                throw new Exception();
            }

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(baseJSON);
            // An empty JSON object is treated as failure.
            if (jsonObject.length() == 0) {
                throw new Exception();
            }
            jsonObject = (new JSONObject(baseJSON));
            // A missing resultCode leaves it null; parseInt then throws and the catch handles it
            // as failure.
            if (jsonObject.has("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
            if (jsonObject.has("description")) {
                errorMessage = jsonObject.getString("description");
            }

            // For example "0" succeeds, while "99" and "5" fall through to the branches below.
            if (Integer.parseInt(resultCode) == 0) {
                result = (ParcelRecord) ApiRequest.parseParcelRecord(jsonObject);

                if (successCallback != null)
                {
                    successCallback.run();
                }
            }
            else if (Integer.parseInt(resultCode) == 99) {
                // Clears the shared login flag so that later screens log in again.
                BaseRequest.loggedIn = false;
                throw new Exception();
            }
            else {
                throw new Exception();
            }
        }
        catch (Exception ex) {
            // Only fills in a message if none was set on the way here.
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
     * Exceptions while building, posting or parsing are turned into their message, which
     * onPostExecute then checks against ErrorCodeMap.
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
