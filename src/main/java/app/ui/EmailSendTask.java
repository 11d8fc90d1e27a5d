/*
 * Runs the email password request off the main thread. onPreExecute shows a loading dialog,
 * doInBackground posts the payload built by ApiRequest and returns the parsed reply or an
 * exception's message, and onPostExecute dismisses the dialog and runs either the success or the
 * failure runnable. message holds the text the failure runnable shows and is always set before
 * that runnable runs. LoadingDialog.showing is a shared static flag that is raised while the
 * dialog is up and lowered once the result arrives.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class EmailSendTask extends AsyncTask {

    String message;
    private ApiRequest request;
    private LoadingDialog progressDialog;
    private EmailErrorRunnable failureCallback;
    private PasswordSentNotifier successCallback;
    private FindPasswordActivity context;
    private String resultCode;

    public EmailSendTask(FindPasswordActivity screen, String targetString, PasswordSentNotifier notifier, EmailErrorRunnable errorRunnable) {
        // The same address goes into both name and token of the session info handed to ApiRequest.
        SessionInfo info = new SessionInfo();
        info.session = screen;
        info.name = targetString;
        info.token = targetString;
        request = new ApiRequest(info, null);
        context = screen;
        successCallback = notifier;
        failureCallback = errorRunnable;
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected final Object doInBackground(Object... senders) {
        return sendRequest();
    }

    @Override
    protected final void onPostExecute(Object r) {
        String strReturn = (String) r;
        try {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LoadingDialog.showing = false;
            } catch (Exception e) {
                LoadingDialog.showing = false;
            }
            if (strReturn == null) {
                message = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // A reply equal to a key of ErrorCodeMap.messageMap, such as an exception message
            // returned by sendRequest, is replaced by the mapped string resource. Each failure
            // case here throws so that it reaches the one shared catch.
            if (ErrorCodeMap.messageMap.containsKey(strReturn)) {
                message = context.getResources().getString(ErrorCodeMap.messageMap.get(strReturn).intValue());
                throw new Exception();
            } else if (new JSONObject(strReturn).length() != 0) {
                JSONObject json = new JSONObject(strReturn);
                if (json.has("resultCode")) {
                    resultCode = json.getString("resultCode");
                }
                if (json.has("description")) {
                    message = json.getString("description");
                }
                // Only resultCode 0 calls success. 99 clears the logged-in flag first and
                // still fails.
                if (Integer.parseInt(resultCode) != 0) {
                    if (Integer.parseInt(resultCode) == 99) {
                        ApiRequest.loggedIn = false;
                        throw new Exception();
                    }
                    throw new Exception();
                } else if (successCallback != null) {
                    successCallback.run();
                }
            } else {
                throw new Exception();
            }
        } catch (Exception e2) {
            // A server description or mapped message takes priority. The generic message is used
            // only when none was set, for example when non-JSON text makes JSONObject throw.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    private String sendRequest() {
        try {
            JSONObject jsonRequest = request.buildSignedPayload();
            String response = JsonPoster.postJson(context, jsonRequest);
            return request.parseResponse(response);
        } catch (Exception e) {
            // The exception's message becomes the result so onPostExecute can match it against
            // ErrorCodeMap. If that message is null, onPostExecute treats it as a null reply.
            return e.getMessage();
        }
    }
}
