/*
 * Fetches a list over the network as an AsyncTask and parses it into SnapshotInfo entries.
 * onPreExecute shows a LoadingDialog. doInBackground builds a signed payload with Request, posts
 * it through JsonPoster and parses the reply. onPostExecute checks that reply and runs either the
 * success or the failure Runnable. On success, the parsed list is left in the public results field
 * for the success callback to read.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NoticeFetchTask extends AsyncTask {
    private Runnable onSuccess;
    private Runnable onFailure;
    private LoadingDialog progressDialog = null;
    private Context context;
    private String resultCode;
    private String message;
    private Request parser = null;
    public ArrayList<SnapshotInfo> results;

    protected final void onPostExecute(Object result) {
        String response = (String)result;

        try {
            if(this.progressDialog != null) {
                this.progressDialog.dismiss();
            }

            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

        try {
            // A null reply, such as an exception without a message in the background step, takes
            // the JSONDATA_NULL text.
            if(response == null) {
                this.message = this.context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            if(ErrorCodeMap.messageMap.containsKey(response)) {
                this.message = this.context.getResources().getString(ErrorCodeMap.messageMap.get(response).intValue());
                throw new Exception();
            }

            // A reply that parses to an empty object such as "{}" counts as a failure and gets the
            // fallback message.
            JSONObject probe = new JSONObject(response);
            if(probe.length() == 0) {
                throw new Exception();
            }

            JSONObject json;
            json = new JSONObject(response);
            if(json.has("resultCode")) {
                this.resultCode = json.getString("resultCode");
            }

            if(json.has("description")) {
                this.message = json.getString("description");
            }

            // Only resultCode 0 succeeds. A missing code leaves resultCode null, and
            // parseInt(null) throws, which also ends in onFailure. Code 99 first clears
            // ApiRequest.loggedIn, then fails like any other code, since there is no separate
            // error callback.
            if(Integer.parseInt(this.resultCode) != 0) {
                if(Integer.parseInt(this.resultCode) == 99) {
                    ApiRequest.loggedIn = false;
                    throw new Exception();
                }
                throw new Exception();
            }

            // onSuccess runs inside the try, so an exception it throws also runs onFailure.
            this.results = (ArrayList)Request.parseDevices(json);
            if(this.onSuccess != null) {
                this.onSuccess.run();
            }
        } catch (Exception e) {
            if(this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.context);
            }

            if(this.onFailure != null) {
                this.onFailure.run();
            }
        }

    }

    /**
     * The activity goes to Request inside a ContextHolder. It is also kept for the loading dialog
     * and string lookups.
     */
    public NoticeFetchTask(Activity context, Runnable success, Runnable failure) {
        ContextHolder data = new ContextHolder();
        data.context = context;
        this.parser = new Request(data);
        this.context = context;
        this.onSuccess = success;
        this.onFailure = failure;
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
            // An exception turns into its message, which onPostExecute may match against
            // ErrorCodeMap.
            return e.getMessage();
        }
    }

    protected final Object doInBackground(Object ... params) {
        return this.fetchInBackground();
    }
}
