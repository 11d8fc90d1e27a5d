/*
 * Posts a signed request on a background thread while a loading dialog is shown, then classifies
 * the reply on the UI thread. doInBackground returns either the parsed response or an exception's
 * message. onPostExecute treats null, an ErrorCodeMap key, an empty JSON object, unparseable text
 * or a nonzero resultCode as failure and runs failCallback. Otherwise it sets
 * ApplicationMainActivity.isRefresh and runs successCallback. LoadingDialog.showing is a shared
 * static flag, raised before the dialog and cleared after the request on both outcomes.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class ReplySubmitTask extends AsyncTask<Void, Void, String> {
    private ComposeActivity context;
    private SubmitTaskRunnable successCallback;
    private String message;
    private LoadingDialog loadingDialog = null;
    private ApiRequest requestBuilder = null;
    private EnableFlagRunnable failCallback;
    private String resultCode;

    public ReplySubmitTask(ComposeActivity context, String boardId, String index, String token,
                           SubmitTaskRunnable successCallback, EnableFlagRunnable failCallback) {
        // Constructor values land in ItemData fields with different names: context goes to type,
        // boardId to index, index to userProfile and token to url. ApiRequest reads them from
        // there.
        final ItemData itemData = new ItemData();
        itemData.type = context;
        itemData.index = boardId;
        itemData.userProfile = index;
        itemData.url = token;
        this.requestBuilder = new ApiRequest(itemData, null);
        this.context = context;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    protected final void onPreExecute() {
        try {
            // The flag is raised before the dialog is built, and lowered again if building or
            // showing it throws.
            LoadingDialog.showing = true;
            this.loadingDialog = new LoadingDialog(this.context);
            this.loadingDialog.show();
        } catch (final Exception e) {
            LoadingDialog.showing = false;
        }
    }

    protected final String doInBackground(final Void... params) {
        return this.fetchResponse();
    }

    private String fetchResponse() {
        try {
            // Building, posting and parsing all run on the worker thread, keeping network I/O off
            // the UI thread.
            final JSONObject jsonBody = this.requestBuilder.buildSignedPayload();
            final String rawResponse = JsonPoster.postJson(this.context, jsonBody);
            return this.requestBuilder.parseResponse(rawResponse);
        } catch (Exception e) {

            // The exception message stands in as the response. A message equal to an ErrorCodeMap
            // key such as "6000" selects that text in onPostExecute, and a null message takes the
            // JSONDATA_NULL branch.
            return e.getMessage();

        }
    }

    protected final void onPostExecute(final String response) {
        try {
            // loadingDialog stays null if onPreExecute failed before assigning it.
            if (this.loadingDialog != null)
                this.loadingDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (response == null) {
                this.message = this.context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // Known HTTP status and network error codes map to a message
            if (ErrorCodeMap.messageMap.containsKey(response)) {
                this.message = this.context.getResources().getString(
                        ErrorCodeMap.messageMap.get(response));
                throw new Exception();
            }
            // "{}" fails here with no message set, so the catch supplies the generic one. Text
            // that is not JSON throws JSONException and lands in the same catch.
            if (new JSONObject(response).length() == 0) {
                throw new Exception();
            }
            final JSONObject responseJson = new JSONObject(response);
            if (responseJson.has("resultCode")) {
                this.resultCode = responseJson.getString("resultCode");
            }
            if (responseJson.has("description")) {
                this.message = responseJson.getString("description");
            }
            // If resultCode is absent, this.resultCode stays null and parseInt throws
            // NumberFormatException, which counts as failure. For example, {"resultCode":"0"}
            // succeeds, while "99" first clears BaseRequest.loggedIn.
            if (Integer.parseInt(this.resultCode) != 0) {
                if (Integer.parseInt(this.resultCode) == 99) {
                    BaseRequest.loggedIn = false;
                    throw new Exception();
                }

                throw new Exception();
            }
            // The refresh flag is set before the success callback runs, so the callback already
            // sees it.
            ApplicationMainActivity.isRefresh = true;
            if (successCallback != null) {
                this.successCallback.run();
            }
        } catch (final Exception e) {
            // A description, mapped text or JSONDATA_NULL text set earlier is kept. The generic
            // ErrorMessage text is used only when none was set.
            if (this.message == null) {

                this.message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }
            if (this.failCallback != null) {
                this.failCallback.run();
            }
        }
    }
}
