/*
 * Loads a box list from the server as an AsyncTask. onPreExecute shows a LoadingDialog and sets
 * the static LoadingDialog.showing flag. doInBackground builds a signed payload with ApiRequest,
 * posts it with JsonPoster and parses the reply. onPostExecute sorts that reply into one of three
 * callbacks. Callers read the package-visible message and result fields inside those callbacks,
 * and both are assigned before the matching callback runs.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class BoxListTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private DianboxActivity context;
    private BannerLoader onSuccess;
    private ShowPopUpRunnable5 onFailure;
    private ShowDialogRunnable5 onError;
    private String resultCode;
    String message;
    private ApiRequest parser;
    ResultHolder3 result;

    public BoxListTask(DianboxActivity _context, String _option, BannerLoader _onSuccess, ShowPopUpRunnable5 _onFailure, ShowDialogRunnable5 _onError) {
        this.progressDialog =  null;
        this.parser        =  null;
        this.result       =  new ResultHolder3();

        // The context and the option reach ApiRequest inside a ResultHolder2, with the option in
        // its message field.
        ResultHolder2 requestData;
        requestData = new ResultHolder2();
        requestData.data = _context;
        requestData.message = _option;
        this.parser = new ApiRequest(requestData, null);
        this.context = _context;
        this.onSuccess = _onSuccess;
        this.onFailure = _onFailure;
        this.onError   = _onError;
    }

    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            this.progressDialog = new LoadingDialog(this.context);
            this.progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

    }

    private String fetchInBackground() {
        try {
            JSONObject payload = this.parser.buildSignedPayload();
            String response = JsonPoster.postJson(this.context, payload);
            return this.parser.parseResponse(response);
        } catch (Exception e) {
            // A failure becomes the exception's message. onPostExecute therefore gets a parsed
            // reply, an error key, or null when the exception has no message.
            return e.getMessage();
        }
    }

    protected final Object doInBackground(Object... params) {
        return this.fetchInBackground();
    }

    protected final void onPostExecute(Object result) {
        String response = (String)result;

        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }

            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

        try {
            if (response == null) {
                this.message = this.context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // A reply equal to a key in ErrorCodeMap.messageMap is shown as that key's string
            // resource and treated as a failure.
            if (ErrorCodeMap.messageMap.containsKey(response)) {
                if (ErrorCodeMap.messageMap.containsKey(response)) {
                    this.message = this.context.getResources().getString(ErrorCodeMap.messageMap.get(response).intValue());
                    throw new Exception();
                }
                if (new JSONObject(response).length() == 0) {
                    throw new Exception();
                }
            }
            JSONObject json = new JSONObject(response);
            if (json.has("resultCode")) {
                this.resultCode = json.getString("resultCode");
            }

            // A server description overwrites message even when the call succeeds.
            if (json.has("description")) {
                this.message = json.getString("description");
            }

            // A missing resultCode leaves the field null, and parseInt(null) throws
            // NumberFormatException. That exception, like any non-numeric code, ends in the
            // failure path.
            if(Integer.parseInt(this.resultCode) == 0)
            {
                this.result = (ResultHolder3)ApiRequest.parseBoxList(json);
                // onSuccess runs inside the try, so an exception it throws also triggers
                // onFailure.
                if(this.onSuccess != null) {
                    this.onSuccess.run();
                }
            }
            else  if(Integer.parseInt(this.resultCode) == 99) {
                ApiRequest.loggedIn = false;
                if(this.onError != null) {
                    this.onError.run();
                }
            }
            else {
                throw new Exception();
            }
        } catch (Exception e) {
            // The ErrorMessages fallback is used only when neither the error map nor a description
            // set a message.
            if(this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }

            if(this.onFailure != null) {
                this.onFailure.run();
            }
        }
    }
}
