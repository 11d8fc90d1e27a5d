package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

/**
 * The lottery draw (LNDLOTCHK with the land's index and product index) behind a loading dialog.
 * Code 0 means the draw took place: won tells whether it drew the prize (RESPONSE [{win:"Y"}]) and
 * onDraw runs; 99 runs onSessionExpired; any other code or error runs onFail with message.
 */
public final class AuctionTask extends AsyncTask<Void, Void, String> {
    private LoadingDialog progressDialog;
    private final Context context;
    private final ApiRequest request;
    private final Runnable onDraw;
    private final Runnable onFail;
    private final Runnable onSessionExpired;
    String message;
    boolean won;

    public AuctionTask(Context context, String index, String productIndex, LotteryDrawCallback onDraw, LotteryDrawFailCallback onFail, ShowDialogTask onSessionExpired) {
        ResultHolder7 params = new ResultHolder7();
        params.detail = context;
        params.name = index;
        params.url = productIndex;
        this.request = new ApiRequest(params, null);
        this.context = context;
        this.onDraw = onDraw;
        this.onFail = onFail;
        this.onSessionExpired = onSessionExpired;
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
                ApplicationMainActivity.isRefresh = true;
                this.won = "Y".equals(json.getJSONArray("RESPONSE").getJSONObject(0).optString("win"));
                this.onDraw.run();
            } else if (Integer.parseInt(resultCode) == 99) {
                BaseRequest.loggedIn = false;
                this.onSessionExpired.run();
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            if (this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }
            this.onFail.run();
        }
    }
}
