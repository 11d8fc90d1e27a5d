/*
 * Runs the same request cycle as JsonRequestTask4, but reports to FriendsDetailsActivity. The JSON
 * text and the activity are packed into a CallbackHolder that ApiRequest is built from. A
 * resultCode of 0 parses the reply into a ParcelableInfo through parseParcelableInfo before
 * HobbyListLoader runs. Failures run the failure callback instead of showing a popup. The loading
 * dialog appears in onPreExecute and is dismissed first thing in onPostExecute, with the static
 * LoadingDialog.showing flag kept in step.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestTaskWithCallbacks extends AsyncTask {

    private FriendsDetailsActivity activity;
    private ApiRequest request;
    private LoadingDialog progressDialog = null;
    private String errorMessage;
    private String resultCode;

    /**
     * Set only on success, just before callback runs, so the callback can read the parsed info
     * from this task.
     */
    ParcelableInfo result;

    private HobbyListLoader callback;
    private EmptyRunnable2 failureCallback;

    public JsonRequestTaskWithCallbacks(FriendsDetailsActivity activity, String json, HobbyListLoader callback,
            EmptyRunnable2 failCallback) {
        CallbackHolder holder = new CallbackHolder();
        holder.title = json;
        holder.callback = activity;
        this.request = new ApiRequest(holder);
        this.activity = activity;
        this.callback = callback;
        this.failureCallback = failCallback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchResponse();
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    private String fetchResponse() {
        try {
            String body = JsonPoster.postJson(activity, request.buildSignedPayload());
            return request.parseResponse(body);
        } catch (Exception e) {
            // Any exception becomes its message string. onPostExecute then takes a null message
            // down the JSONDATA_NULL branch and matches other messages against the ErrorCodeMap
            // keys.
            return e.getMessage();
        }
    }

    @Override
    protected final void onPostExecute(Object response) {
        String body = (String) response;
        try {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LoadingDialog.showing = false;
            } catch (Exception e) {
                LoadingDialog.showing = false;
            }

            // The checks run in order: null, then an ErrorCodeMap key, then an empty JSON object.
            // Each throws into the single catch below.
            if (body == null) {
                errorMessage = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            if (ErrorCodeMap.messageMap.containsKey(body)) {
                errorMessage = activity.getResources().getString(ErrorCodeMap.messageMap.get(body));
                throw new Exception();
            }

            if (new JSONObject(body).length() == 0) {
                throw new Exception();
            }

            JSONObject resultObject;
            resultObject = new JSONObject(body);

            if (resultObject.has("resultCode")) {
                resultCode = resultObject.getString("resultCode");
            }

            if (resultObject.has("description")) {
                errorMessage = resultObject.getString("description");
            }

            // A missing resultCode leaves the field null, so parseInt throws. Apart from 0, every
            // code fails; 99 also clears ApiRequest.loggedIn first.
            int code = Integer.parseInt(resultCode);
            if (code == 0) {
                this.result = (ParcelableInfo) ApiRequest.parseParcelableInfo(resultObject);
                if (callback != null) {
                    callback.run();
                }
            } else if (code == 99) {
                ApiRequest.loggedIn = false;
                throw new Exception();
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            // Every failure path ends in this catch, and failureCallback runs only when one was
            // given.
            if (failureCallback != null) {
                failureCallback.run();
            }
        }

    }
}
