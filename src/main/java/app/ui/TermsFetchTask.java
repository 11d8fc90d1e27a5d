/*
 * Fetches the terms text in the background while a loading dialog is shown. onPostExecute applies
 * the same checks as ReplySubmitTask, and for a nonzero resultCode other than 99 it prefixes the
 * message with the code. On success, it parses RESPONSE as a JSON string, wraps its service_dsc
 * value in newlines into serviceDesc, and runs successCallback. serviceDesc and errorMessage are
 * package-visible so the callbacks can read them afterwards. Any failure runs failCallback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class TermsFetchTask extends AsyncTask<Void, Void, String> {
    private TermsActivity activity;
    private DeferredCallback successCallback;
    private LoadingDialog loadingDialog;
    private ApiRequest requestBuilder = null;
    private ShowPopUpRunnable3 failCallback;
    private String resultCode;
    String serviceDesc;
    String errorMessage;

    public TermsFetchTask(TermsActivity activity, DeferredCallback successCallback,
                          ShowPopUpRunnable3 failCallback) {
        // Unlike ReplySubmitTask, the request is built from the activity alone, with no ItemData.
        this.requestBuilder = new ApiRequest(activity);
        this.activity = activity;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    protected final void onPreExecute() {
        try {
            // The flag is raised before the dialog and lowered if the dialog cannot be shown.
            LoadingDialog.showing = true;
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        } catch (final Exception e) {
            LoadingDialog.showing = false;
        }
    }

    protected final String doInBackground(final Void... params) {
        return this.fetchResponse();
    }

    private String fetchResponse() {
        try {
            final JSONObject jsonBody = requestBuilder.buildSignedPayload();
            final String rawResponse = JsonPoster.postJson(this.activity, jsonBody);
            final String parsed = requestBuilder.parseResponse(rawResponse);
            return parsed;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is returned as the response, so a message matching an
            // ErrorCodeMap key selects that text.
            return e.getMessage();
        }
    }

    protected final void onPostExecute(final String response) {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (response == null) {
                errorMessage = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // Known HTTP status and network error codes map to a message
            if (ErrorCodeMap.messageMap.containsKey(response)) {
                errorMessage = activity.getResources().getString(
                        ErrorCodeMap.messageMap.get(response));
                throw new Exception();
            }
            // "{}" is rejected with errorMessage unset, so the catch fills in the generic text.
            if (new JSONObject(response).length() == 0) {
                throw new Exception();
            }
            final JSONObject responseJson = new JSONObject(response);
            if (responseJson.has("resultCode")) {
                resultCode = responseJson.getString("resultCode");
            }
            if (responseJson.has("description")) {
                errorMessage = responseJson.getString("description");
            }
            // A missing resultCode leaves it null, and parseInt then throws into the catch.
            if (Integer.parseInt(this.resultCode) != 0) {
                if (Integer.parseInt(this.resultCode) == 99) {
                    // For code 99, no prefix is added. errorMessage keeps the description, or gets
                    // the generic text in the catch.
                    BaseRequest.loggedIn = false;
                    throw new Exception();
                }
                // For resultCode "5" with description "Busy", this gives "errorCode : 5\nBusy".
                // Without a description, the generic ErrorMessage text follows the code.
                errorMessage = "errorCode : " + this.resultCode + "\n" + (errorMessage != null
                        ? errorMessage : ErrorMessages.ErrorMessage.getMessage(activity));

                throw new Exception();
            }
            // RESPONSE carries a JSON object encoded as a string, so it is read with getString and
            // parsed again. A missing key or non-object value throws into the catch.
            final JSONObject responseData = new JSONObject(responseJson.getString("RESPONSE"));
            final StringBuilder str = new StringBuilder();
            // For service_dsc "Terms", serviceDesc becomes "\nTerms\n\n".
            str.append("\n");
            str.append(responseData.getString("service_dsc"));
            str.append("\n\n");
            this.serviceDesc = str.toString();
            // serviceDesc is assigned before the callback runs, so the callback can read it.
            if (successCallback != null) {
                successCallback.run();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // Text set earlier is kept; the generic message is used only when nothing was set.
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            if (this.failCallback != null) {
                this.failCallback.run();
            }
        }
    }
}
