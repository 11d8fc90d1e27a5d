package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Loads one page of the land list (LNDLST, all land types; banners with the first page) behind a
 * loading dialog. Code 0 keeps the parsed lands and banners in loadResults and runs onSuccess, 99
 * runs onError with message; any other code or error runs onFailure with popup.
 */
public final class PageLoaderTask extends AsyncTask<Void, Void, String> {
    private LoadingDialog progressDialog;
    private final Context context;
    private final Runnable onSuccess;
    private final Runnable onFailure;
    private final Runnable onError;
    private final ApiRequest request;
    ResultHolder8 loadResults = new ResultHolder8();
    String popup;
    String message;

    public PageLoaderTask(Context context, String startIndex, BannerLoaderTask onSuccess, ShowPopupFromHolderRunnable onFailure, ShowDialogRunnable2 onError) {
        PaymentInfo params = new PaymentInfo();
        params.detail = context;
        params.orderNo = startIndex;
        params.status = "0000";
        this.request = new ApiRequest(params, null);
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onError = onError;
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

    protected final String doInBackground(Void... params) {
        try {
            return this.request.parseResponse(JsonPoster.postJson(this.context, this.request.buildSignedPayload()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    protected final void onPostExecute(String response) {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        LoadingDialog.showing = false;
        String resultCode = null;
        try {
            if (response == null) {
                this.message = this.context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            if (ErrorCodeMap.messageMap.containsKey(response)) {
                this.message = this.context.getString(ErrorCodeMap.messageMap.get(response).intValue());
                throw new Exception();
            }
            JSONObject json = new JSONObject(response);
            if (json.has("resultCode")) {
                resultCode = json.getString("resultCode");
            }
            if (json.has("description")) {
                this.message = json.getString("description");
            }
            if (Integer.parseInt(resultCode) == 0) {
                this.loadResults = ApiRequest.parseLandList(json);
                this.onSuccess.run();
            } else if (Integer.parseInt(resultCode) == 99) {
                BaseRequest.loggedIn = false;
                this.onError.run();
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            if (this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }
            this.popup = this.message;
            this.onFailure.run();
        }
    }
}
