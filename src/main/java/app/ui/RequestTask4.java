/*
 * Sends a message from ServiceActivity. The constructor puts the activity and message into a
 * ResultHolder for an ApiRequest, and doInBackground posts the signed payload. onPostExecute hides
 * the LoadingDialog, resets LoadingDialog.showing, and runs the SelectionUpdater on resultCode 0
 * or the PopupRunnable3 on failure. errorMessage is package-private so the failure runnable can
 * read it.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Sends one ApiRequest built from a message. Success parses nothing further; it only runs
 * onSuccess.
 */
public final class RequestTask4 extends AsyncTask {
    /**
     * Set from a string resource, the server's description, or the ErrorMessages default. It may
     * hold the server description even after a success.
     */
    String errorMessage;
    private LoadingDialog progressDialog = null;
    private ApiRequest requestBuilder = null;
    private ServiceActivity context;
    private PopupRunnable3 onFailure;
    private SelectionUpdater onSuccess;

    private String resultCode;

    public RequestTask4(ServiceActivity activity, String message, SelectionUpdater onSuccess, PopupRunnable3 onFailure) {
        ResultHolder holder = new ResultHolder();
        holder.info = activity;
        holder.message = message;
        this.requestBuilder = new ApiRequest(holder);
        context = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    protected final void onPreExecute() {
        try {
            // showing is raised before the dialog is built, and lowered again if the dialog cannot
            // be shown.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    @Override
    protected final Object doInBackground(Object... voids) {
        return requestData();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (result == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // Keys of ErrorCodeMap.messageMap are strings requestData can return from a caught
            // exception; each is shown through its mapped string resource.
            if (ErrorCodeMap.messageMap.containsKey(result)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(result).intValue());
                throw new Exception();
            } else if (new JSONObject(result).length() == 0) {
                throw new Exception();
            } else {
                JSONObject data = new JSONObject(result);
                if (data.has("resultCode")) {
                    resultCode = data.getString("resultCode");
                }
                if (data.has("description")) {
                    errorMessage = data.getString("description");
                }
                // With no resultCode key, resultCode stays null and parseInt(null) throws. The
                // server description, if any, becomes the failure text.
                if (Integer.parseInt(resultCode) == 0) {
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                } else if (Integer.parseInt(resultCode) != 99) {
                    throw new Exception();
                } else {
                    // Code 99 clears the shared loggedIn flag and is still treated as
                    // failure.
                    ApiRequest.loggedIn = false;
                    throw new Exception();
                }
            }
        } catch (Exception e2) {
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }

    /**
     * Any exception in signing, posting or parsing becomes its message string, which onPostExecute
     * then classifies.
     */
    private String requestData() {
        try {
            return requestBuilder.parseResponse(JsonPoster.postJson(context, requestBuilder.buildSignedPayload()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
