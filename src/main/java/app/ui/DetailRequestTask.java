/*
 * Fetches one product item off the main thread and hands the outcome to one of two callbacks.
 * onPreExecute shows a LoadingDialog and raises LoadingDialog.showing, and doInBackground posts a
 * signed payload through JsonPoster and returns the parsed text. onPostExecute clears the dialog,
 * then either stores the parsed ProductItem in result and runs the success callback, or fills
 * message and runs the failure callback. The callbacks read result and message from the task, so
 * they run only after those fields are set.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class DetailRequestTask extends AsyncTask<Void, Void, String> {
    private Runnable failureCallback;
    private String resultCode;
    public String message;
    private LoadingDialog progressDialog = null;
    private ApiRequest requestHelper = null;
    public ProductItem result;
    private Runnable successCallback;
    private FragmentActivity activity;

    @Override
    protected final String doInBackground(Void[] params) {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(String data) {
        // The dialog is dismissed and showing is reset before the response is examined, even if
        // dismiss throws.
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
            // Error strings from fetchData, such as an exception message, are looked up here and
            // turned into a localized message.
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
            // A response without resultCode leaves the field null, so parseInt throws and the
            // failure path runs.
            if (Integer.parseInt(resultCode) != 0) {
                if (Integer.parseInt(resultCode) == 99) {
                    // Code 99 clears BaseRequest.loggedIn but still takes the failure path.
                    BaseRequest.loggedIn = false;

                    throw new Exception();
                }
                throw new Exception();
            }
            result = (ProductItem) ApiRequest.parseProductItem(json);
            if (successCallback != null) {
                successCallback.run();
            }
            return;
        } catch (Exception e) {
            // A description from the server or an earlier mapped message is kept; the generic
            // message is used only when none was set.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    /**
     * The first string goes to the request's title field and the second to its text field.
     */
    public DetailRequestTask(FragmentActivity hostActivity, String workType, String anwType, Runnable successCallback, Runnable failureCallback) {
        DialogParams params = new DialogParams();
        params.activity = hostActivity;
        params.title = workType;
        params.text = anwType;
        requestHelper = new ApiRequest(params, null);
        activity = hostActivity;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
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
            // The exception message becomes the result; a null message reaches onPostExecute as
            // null data and shows JSONDATA_NULL.
            return e.getMessage();
        }
    }
}
