/*
 * Posts a signed JSON request built from a user id and a file name, then sends the outcome to one
 * of three callbacks. While the request runs, a loading dialog is shown and the shared
 * LoadingDialog.showing flag is kept in step with it. doRequest runs on the background thread.
 * onPostExecute runs on the UI thread and reads the reply: code 0 runs onSuccess, code 99 runs
 * onNoLogin, and any other code or error runs onFailure.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class JsonRequestTask10 extends AsyncTask {

    private LoadingDialog progressDialog = null;
    private BaseContext context;
    private ApiRequest request = null;
    private SuccessCallback2 onSuccess;
    private OnFailure onFailure;
    private String resultCode;
    private OnNoLogin onNoLogin;
    /**
     * Holds the server's description, or a local message when that is absent, so callbacks can
     * read it after a failure.
     */
    String errorMessage;

    @Override
    protected final Object doInBackground(final Object... args) {

        return doRequest();

    }

    @Override
    protected final void onPostExecute(final Object result) {

        String resultStr = (String) result;

        // The dialog is closed and the flag reset before the reply is parsed, so the dialog never
        // stays open whichever callback runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

        JSONObject json;

        try {
            if (resultStr == null) {
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // doRequest returns the exception message on failure, and this map turns known
            // messages into a string resource.
            if (ErrorCodeMap.messageMap.containsKey(resultStr)) {
                errorMessage = context.getResources().getString(
                        ErrorCodeMap.messageMap.get(resultStr));
                throw new Exception();
            }

            // A reply of "{}" has length 0 and counts as a failure.
            json = new JSONObject(resultStr);
            if (json.length() == 0)
                throw new Exception();

            json = new JSONObject(resultStr);

            if (json.has("resultCode"))
                resultCode = json.getString("resultCode");

            // The description is stored even on success, so errorMessage is not only set on
            // errors.
            if (json.has("description"))
                errorMessage = json.getString("description");

            // If resultCode was missing, parseInt(null) throws and control goes to the failure
            // path. For example, {"resultCode":"0"} runs onSuccess, and {"resultCode":"5"} runs
            // onFailure.
            switch (Integer.parseInt(resultCode)) {
                case 0:

                    // Sets ApplicationMainActivity.isRefresh before onSuccess runs.
                    ApplicationMainActivity.isRefresh = true;
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                    break;
                case 99:
                    // Code 99 clears loggedIn and runs only onNoLogin, not onFailure.
                    BaseRequest.loggedIn = false;

                    if (onNoLogin != null) {
                        onNoLogin.run();
                    }
                    break;
                default:
                    throw new Exception();
            }

        } catch (Exception e) {
            // A message set earlier, from a resource or a description, is kept; the generic
            // message is used only when none was set.
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
            }

            if (onFailure != null) {
                onFailure.run();
            }

        }
    }

    public JsonRequestTask10(final BaseContext context, final String userId,
            final String fileName, final SuccessCallback2 onSuccess, final OnFailure onFailure,
            final OnNoLogin onNoLogin) {
        // fileName is stored in params.userName and context in params.result, and no second
        // argument is given to ApiRequest.
        RequestParams2 params = new RequestParams2();
        params.result = context;
        params.userId = userId;
        params.userName = fileName;
        request = new ApiRequest(params, null);
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onNoLogin = onNoLogin;

    }

    @Override
    protected final void onPreExecute() {
        try {
            // showing is set before the dialog is built. If building or showing the dialog fails,
            // the flag is reset so it does not claim a dialog is open.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

    }

    /**
     * Any exception is turned into its message string, which onPostExecute then looks up in
     * ErrorCodeMap or handles as failure.
     */
    private String doRequest() {
        try {
            JSONObject payload = request.buildSignedPayload();
            String response = JsonPoster.postJson(context, payload);
            return request.parseResponse(response);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
