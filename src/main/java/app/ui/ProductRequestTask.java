/*
 * Sends the inputCash value through a signed ApiRequest and reports one of three outcomes.
 * onPreExecute shows a LoadingDialog, and doInBackground posts the payload and returns the parsed
 * response. onPostExecute dismisses the dialog and branches: resultCode 0 stores the parsed
 * ProductDetail in result and runs the ItemBindRunnable2. 99 clears BaseRequest.loggedIn and runs
 * the OneButtonDialogRunnable. Every other case sets message and runs the DeferredAccessRunnable.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ProductRequestTask extends AsyncTask<Void, Void, String> {
    private DeferredAccessRunnable failureCallback;
    private OneButtonDialogRunnable loginCallback;
    String message;
    private LoadingDialog progressDialog = null;
    ProductDetail result;
    private ApiRequest requestHelper = null;
    private String resultCode;
    private ItemBindRunnable2 successCallback;
    private AppProvider activity;

    @Override
    protected final String doInBackground(Void[] params) {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(String data) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (data == null) {
                message = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // A string that fetchData returned from an exception may be a key here, which maps it
            // to a localized error.
            if (ErrorCodeMap.messageMap.containsKey(data)) {
                message = activity.getResources().getString(ErrorCodeMap.messageMap.get(data).intValue());
                throw new Exception();
            }
            if (new JSONObject(data).length() == 0) {
                throw new Exception();
            }
            JSONObject json = new JSONObject(data);
            if (json.has("resultCode")) {
                resultCode = json.getString("resultCode");
            }
            if (json.has("description")) {
                message = json.getString("description");
            }
            // Without resultCode in the response, the field stays null and parseInt throws, which
            // counts as failure.
            if (Integer.parseInt(resultCode) == 0) {
                result = (ProductDetail) ApiRequest.parseProductDetail(json);
                if (successCallback != null) {
                    successCallback.run();
                }
                return;
            } else if (Integer.parseInt(resultCode) == 99) {
                BaseRequest.loggedIn = false;

                if (loginCallback != null) {
                    loginCallback.run();
                }

                return;
            }
            throw new Exception();
        } catch (Exception e) {
            // Only a missing message falls back to the generic one.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    /**
     * provider becomes the request's data field and inputCash its status field; the same provider
     * is kept for dialogs and strings.
     */
    public ProductRequestTask(AppProvider provider, String inputCash, ItemBindRunnable2 successCallback, DeferredAccessRunnable failureCallback, OneButtonDialogRunnable loginCallback) {
        ItemHolder2 params = new ItemHolder2();
        params.data = provider;
        params.status = inputCash;
        requestHelper = new ApiRequest(params, null);
        activity = provider;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.loginCallback = loginCallback;
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
            return;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    private String fetchData() {
        try {
            JSONObject object = requestHelper.buildSignedPayload();
            String serverResponse = JsonPoster.postJson(activity, object);
            return requestHelper.parseResponse(serverResponse);
        } catch (Exception e) {
            // The exception message is returned as the response text, so onPostExecute treats it
            // like any other string.
            return e.getMessage();
        }
    }
}
