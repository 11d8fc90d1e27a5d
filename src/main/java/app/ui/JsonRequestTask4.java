/*
 * Runs one API round trip for a FragmentActivity. onPreExecute raises a LoadingDialog and the
 * static showing flag. doInBackground posts the signed payload and reduces the reply, or any
 * exception, to a single string. onPostExecute runs on the UI thread: it closes the dialog,
 * classifies that string, and either parses it with parseFriends or falls through to the popup.
 * Every rejection is signalled by throwing into one shared catch, so each run ends either in the
 * callback or in ShowPopUp.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a JSON request behind a loading dialog. Only when resultCode is 0 does it store the parsed
 * map in result and run the callback. Every failure sets errorMessage and shows it.
 */
public final class JsonRequestTask4 extends AsyncTask {

    private FragmentActivity activity;
    private ApiRequest request;
    private LoadingDialog progressDialog = null;
    private String errorMessage;
    private String resultCode;

    /**
     * Filled only when resultCode is 0, just before callback runs, so the callback can read the
     * parsed map from this task.
     */
    public Map<String, Object> result;

    private Runnable callback;

    public JsonRequestTask4(FragmentActivity activity, String json, Runnable callback) {
        // The JSON text and the activity are bundled into an ActivityText, which ApiRequest is
        // built from.
        ActivityText params = new ActivityText();
        params.activity = activity;
        params.text = json;
        this.request = new ApiRequest(params);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchResponse();
    }

    @Override
    protected final void onPreExecute() {
        // showing is set before the dialog is built and reset if building or showing it throws, so
        // the flag follows whether a dialog is actually up.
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
            // Any failure becomes its message string, which onPostExecute compares with the
            // ErrorCodeMap keys. A null message takes the JSONDATA_NULL branch.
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

            // The checks run in order: a null body, then a body that is an ErrorCodeMap key, then
            // an empty JSON object. Each one throws into the catch below. Only the first two set
            // errorMessage; a body that is not valid JSON makes the JSONObject constructor throw
            // instead.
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

            // description is stored even on success. It only matters when a later branch throws,
            // because it then becomes the popup text.
            if (resultObject.has("description")) {
                errorMessage = resultObject.getString("description");
            }

            // A reply without resultCode leaves the field null, so parseInt throws
            // NumberFormatException and lands in the catch. For example, "0" runs the callback,
            // "99" also clears ApiRequest.loggedIn before failing, and "5" just fails.
            int code = Integer.parseInt(resultCode);
            if (code == 0) {
                this.result = (Map<String, Object>) request.parseFriends(resultObject);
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
            // The generic text is used only when no earlier step set a message, so a server
            // description or a mapped error takes precedence.
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            ShowPopUp.show(activity, errorMessage, 0);
        }

    }
}
