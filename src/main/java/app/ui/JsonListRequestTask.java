/*
 * Background request for a comment list page of a PhotoCommentActivity, built from cIndex and
 * startIndex. onPreExecute shows a LoadingDialog and sets the shared showing flag. doInBackground
 * builds a signed payload, posts it with JsonPoster and runs the reply through parseResponse.
 * onPostExecute closes the dialog and checks the reply. Only resultCode 0 parses items and runs
 * the success callback. A null reply, a known error key, empty JSON, a missing or bad code, 99 or
 * any other code all run the failure callback with errorMessage set, and 99 also clears
 * BaseRequest.loggedIn.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class JsonListRequestTask extends AsyncTask {

    /**
     * Filled only when resultCode is 0, and before successCallback runs, so the callback can read
     * it.
     */
    ArrayList<ParcelSummary> items;

    private CommentListRequest requestHelper = null;
    private LoadingDialog progressDialog = null;

    private UpdateListRunnable2 successCallback;
    private ClearListRunnable failureCallback;
    /**
     * Holds the JSONDATA_NULL text, an ErrorCodeMap message or the reply's description, and falls
     * back to the generic ErrorMessages text when none was set.
     */
    private String errorMessage;

    private PhotoCommentActivity context;
    private String resultCode;

    public JsonListRequestTask(PhotoCommentActivity context,
                               String cIndex, String startIndex,
                               UpdateListRunnable2 successCallback,
                               ClearListRunnable failureCallback) {
        CommentListRequest.Params params = new CommentListRequest.Params();
        params.activity = context;
        params.cIndex = cIndex;
        params.startIndex = startIndex;
        this.requestHelper = new CommentListRequest(params, null);

        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    protected final void onPreExecute() {
        // If the dialog cannot be shown, for example because the window is gone, the shared flag
        // is reset so it does not stay true.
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
        // This is whatever requestInBackground returned: the parsed reply, or an exception
        // message.
        String baseJSON = (String) obj;

        try {
            // The dialog is closed before the reply is checked, so it closes on both success and
            // failure.
            if (progressDialog != null)
                progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }

        try {
            // A null value means no text came back, such as an exception with a null message in
            // requestInBackground.
            if (baseJSON == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // An exception message may match an ErrorCodeMap key, which maps it to a string
            // resource id.
            if (ErrorCodeMap.messageMap.containsKey(baseJSON)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(baseJSON));
                throw new Exception();
            }

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(baseJSON);
            // An empty object {} also counts as failure.
            if (jsonObject.length() == 0) {
                throw new Exception();
            }
            jsonObject = (new JSONObject(baseJSON));
            // If resultCode is missing it stays null, and Integer.parseInt(null) throws
            // NumberFormatException, which lands in the catch.
            if (jsonObject.has("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
            if (jsonObject.has("description")) {
                errorMessage = jsonObject.getString("description");
            }

            // Success needs a value that parses to 0, such as "0" or "00"; "99" goes to the next
            // branch and "1" to the else.
            if (Integer.parseInt(resultCode) == 0) {
                items = (ArrayList) CommentListRequest.parseCommentList(jsonObject);

                if (successCallback != null)
                {
                    successCallback.run();
                }
            } else if (Integer.parseInt(resultCode) == 99) {
                // Clearing the shared flag makes screens such as the friends list run LoginTask
                // again before loading.
                BaseRequest.loggedIn = false;
                throw new Exception();
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {

            // A more specific message set earlier is kept.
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
     * Runs on the worker thread; any exception becomes its message string, so failures reach
     * onPostExecute as text.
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
