/*
 * Fetches a list for DeliveryActivity off the UI thread. The constructor packs the activity,
 * likeCount and replyCount into a CountInfo for an ExchangeCommand. The background step posts its
 * signed payload, and onPostExecute hides the LoadingDialog and decides the outcome. The callbacks
 * read the package-private items and errorMessage fields once the task has set them.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ListFetchTask extends AsyncTask {
    String errorMessage;
    /**
     * Starts empty. It is replaced by ExchangeCommand.parseList's result only on resultCode 0,
     * before onSuccess runs.
     */
    ArrayList<String> items = new ArrayList();
    private DeliveryActivity context;
    private LoadingDialog progressDialog;
    private ExchangeCommand request = null;
    private DeliverySpinnerRunnable onSuccess;
    private DeliveryDialogRunnable onFailure;

    private String resultCode;

    public ListFetchTask(DeliveryActivity activity, String likeCount, String replyCount, DeliverySpinnerRunnable onSuccess,
            DeliveryDialogRunnable onFailure) {
        CountInfo info = new CountInfo();
        info.account = activity;
        info.likeCount = likeCount;
        info.replyCount = replyCount;
        request = new ExchangeCommand(info);
        context = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    protected final void onPreExecute() {
        // If the dialog cannot be shown, the flag is reset and the fetch goes on without a dialog.
        try {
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
            // A null result, or one that is a key of ErrorCodeMap.messageMap, means requestData
            // caught an exception. Its message is resolved before failing.
            if (result == null) {
                this.errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(result)) {
                this.errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(result).intValue());
                throw new Exception();
            } else if (new JSONObject(result).length() == 0) {
                throw new Exception();
            } else {
                JSONObject jSONObject = new JSONObject(result);
                if (jSONObject.has("resultCode")) {
                    this.resultCode = jSONObject.getString("resultCode");
                }
                if (jSONObject.has("description")) {
                    this.errorMessage = jSONObject.getString("description");
                }
                // A missing resultCode leaves this.resultCode null, so parseInt throws into the
                // failure path, keeping any description the server sent.
                if (Integer.parseInt(this.resultCode) == 0) {
                    this.items = (ArrayList) ExchangeCommand.parseList(jSONObject);
                    if (this.onSuccess != null) {
                        this.onSuccess.run();
                    }
                } else if (Integer.parseInt(this.resultCode) == 99) {
                    // Code 99 clears loggedIn but still reports a failure.
                    ApiRequest.loggedIn = false;
                    throw new Exception();
                } else {
                    // Example: resultCode "7" with description "busy" gives "errorCode : 7\nbusy".
                    // With no description, the default ErrorMessages text follows the prefix. Code
                    // 99 gets no prefix.
                    this.errorMessage = "errorCode : " + this.resultCode + "\n" + (this.errorMessage != null
                            ? this.errorMessage : ErrorMessages.ErrorMessage.getMessage(this.context));
                    throw new Exception();
                }
            }
        } catch (Exception e2) {
            if (this.errorMessage == null) {
                this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.context);
            }
            if (this.onFailure != null) {
                this.onFailure.run();
            }
        }
    }

    /**
     * A failed post or parse returns the exception's message instead of JSON. A null message sends
     * onPostExecute down the JSONDATA_NULL path.
     */
    private String requestData() {
        try {
            JSONObject buildPayload = this.request.buildSignedPayload();
            return this.request.parseResponse(JsonPoster.postJson(this.context, buildPayload));
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
