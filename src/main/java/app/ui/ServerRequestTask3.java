/*
 * Sends the code check request for ConfirmCodeActivity on a background thread and reports the
 * result through one of two runnables. A loading dialog covers the wait, and the shared static
 * LoadingDialog.showing flag tracks it. onPostExecute turns the reply string into success only for
 * resultCode 0; every other outcome sets message and runs the failure runnable, which reads that
 * field.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ServerRequestTask3 extends AsyncTask {

    private LoadingDialog progressDialog;
    private ShowVerificationPopupRunnable failureCallback;
    private NavigateAfterTimeout successCallback;
    private ApiRequest request;
    String message;
    private ConfirmCodeActivity context;
    private String resultCode;

    public ServerRequestTask3(ConfirmCodeActivity context, String r, NavigateAfterTimeout success, ShowVerificationPopupRunnable failure) {
        request = null;
        // The activity and the string r travel in a ResultHolder6 that is handed to ApiRequest
        // along with a null second argument.
        ResultHolder6 holder = new ResultHolder6();
        holder.result = context;
        holder.message = r;
        request = new ApiRequest(holder, null);
        this.context = context;
        successCallback = success;
        failureCallback = failure;
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            // If showing the dialog fails, the shared flag is lowered again so it does not stay
            // raised with no dialog on screen.
            LoadingDialog.showing = false;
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
            // A null reply, a key of ErrorCodeMap.messageMap, text that is not JSON, or an empty
            // object "{}" all throw into the shared catch. For the map case, the user sees the
            // mapped string resource.
            if (strReturn == null) {
                message = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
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
                // resultCode 0 means success. 99 also clears the logged-in flag. A missing
                // or non-numeric code makes parseInt throw, so it fails.
                if (Integer.parseInt(resultCode) == 0) {
                    if (successCallback != null) {
                        successCallback.run();
                    }
                } else if (Integer.parseInt(resultCode) == 99) {
                    ApiRequest.loggedIn = false;
                    throw new Exception();
                } else {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }
        } catch (Exception e2) {
            // A description from the server or a mapped message is kept. The generic message fills
            // in only when none was set, for example after a JSONException.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    private String sendRequest() {
        String r;
        try {
            r = JsonPoster.postJson(context, request.buildSignedPayload());
            return request.parseResponse(r);
        } catch (Exception e) {
            // The exception's message is returned as the reply so that onPostExecute can match it
            // against ErrorCodeMap.
            return e.getMessage();
        }
    }
}
