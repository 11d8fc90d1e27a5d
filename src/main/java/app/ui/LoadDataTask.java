package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Asks the server for this device's unique id (RQUID) and saves it, so that every later request
 * carries it in TERM. Then onSuccess runs; on any failure message is set and onFailure runs.
 */
public final class LoadDataTask extends AsyncTask<Void, Void, String> {
    public String message;
    private Context context;
    private Request request;
    private Runnable onSuccess;
    private Runnable onFailure;

    public LoadDataTask(Context context, Runnable onSuccess, Runnable onFailure) {
        this.request = new Request(context);
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    protected final String doInBackground(Void... params) {
        try {
            return request.parseResponse(JsonPoster.postJson(context, request.buildSignedPayload()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        boolean saved = false;
        try {
            if (result == null) {
                message = context.getString(R.string.JSONDATA_NULL);
            } else if (ErrorCodeMap.messageMap.containsKey(result)) {
                message = context.getString(ErrorCodeMap.messageMap.get(result));
            } else {
                JSONObject json = new JSONObject(result);
                message = json.optString("description", null);
                if ("0".equals(json.optString("resultCode"))) {
                    SettingData info = new SettingData();
                    info.udid = json.getJSONObject("RESPONSE").getString("udid");
                    SettingStore.saveAppInfo(context, info);
                    saved = true;
                }
            }
        } catch (Exception e) {
        }
        if (saved) {
            if (onSuccess != null) {
                onSuccess.run();
            }
            return;
        }
        if (message == null) {
            message = ErrorMessages.ErrorMessage.getMessage(context);
        }
        if (onFailure != null) {
            onFailure.run();
        }
    }
}
