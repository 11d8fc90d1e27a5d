/*
 * The constructor puts the activity and name into a ContextInfoAlt for the ApiRequest.
 * onPreExecute shows a LoadingDialog and sets the static LoadingDialog.showing flag.
 * doInBackground posts the signed payload and returns the parsed text. onPostExecute clears the
 * dialog and the flag, then sorts the text into success or failure, running onFailure (if given)
 * with description set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Runs one ApiRequest off the UI thread with a loading dialog shown. On success the parsed data is
 * left in result for onSuccess to read.
 */
public final class FetchTask extends AsyncTask {
    /**
     * Set only when resultCode is 0, just before onSuccess runs; otherwise it stays null.
     */
    public SnapshotInfo result;
    private LoadingDialog progressDialog = null;
    private ApiRequest requestBuilder = null;
    private Context context;
    private Runnable onSuccess;
    private Runnable onFailure;

    private String description;
    private String resultCode;

    public FetchTask(Activity activity, String name, Runnable onSuccess, Runnable onFailure) {
        ContextInfoAlt info = new ContextInfoAlt();
        info.context = activity;
        info.name = name;
        this.requestBuilder = new ApiRequest(info);
        context = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    protected final void onPreExecute() {
        try {
            // The flag is raised before the dialog is built. If building or showing throws, the
            // flag is lowered and the request still runs with no dialog.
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
        String result2 = (String) obj;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (result2 == null) {
                description = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // requestData returns an exception message where JSON would be. A string that is a key
            // of ErrorCodeMap.messageMap is shown through its mapped resource. Text that is not
            // valid JSON makes the JSONObject constructor throw, which also ends in the failure
            // path.
            if (ErrorCodeMap.messageMap.containsKey(result2)) {
                description = context.getResources().getString(ErrorCodeMap.messageMap.get(result2).intValue());
                throw new Exception();
            } else if (new JSONObject(result2).length() == 0) {
                throw new Exception();
            } else {
                JSONObject data = new JSONObject(result2);
                if (data.has("resultCode")) {
                    resultCode = data.getString("resultCode");
                }
                if (data.has("description")) {
                    description = data.getString("description");
                }
                // With no resultCode key, resultCode stays null and Integer.parseInt throws
                // NumberFormatException. The call then counts as a failure, and the same happens
                // for a non-numeric code.
                if (Integer.parseInt(resultCode) == 0) {
                    result = ApiRequest.parseSnapshotInfo(data);
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                } else if (Integer.parseInt(resultCode) != 99) {
                    throw new Exception();
                } else {
                    // Code 99 clears the shared loggedIn flag and is still handled as a
                    // failure.
                    ApiRequest.loggedIn = false;
                    throw new Exception();
                }
            }
        } catch (Exception e2) {
            if (description == null) {
                description = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }

    /**
     * A caught exception with a null message returns null, which onPostExecute reports as
     * JSONDATA_NULL.
     */
    private String requestData() {
        try {
            return requestBuilder.parseResponse(JsonPoster.postJson(context, requestBuilder.buildSignedPayload()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
