/*
 * Posts a written comment, with its text and image path carried by DataHolder into ApiRequest, and
 * reports the outcome through one of two runnables. onPreExecute shows a LoadingDialog and sets
 * the shared LoadingDialog.showing flag. doInBackground signs and posts the payload. onPostExecute
 * clears the flag and classifies the reply string. It runs onSuccess for resultCode 0 and
 * otherwise fills errorMessage and runs onFailure. LoginTask and SubmitTask follow the same flow.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class CommentPostTask extends AsyncTask {
    private CommentWriteActivity activity;
    private FinishWithResultRunnable onSuccess;
    private ShowInputErrorRunnable onFailure;
    private String resultCode;
    private String errorMessage;
    private LoadingDialog progressDialog = null;
    private ApiRequest request = null;

    public CommentPostTask(CommentWriteActivity context, String text, String imagePath, FinishWithResultRunnable onSuccess2, ShowInputErrorRunnable onFailure2) {
        DataHolder holder = new DataHolder();
        holder.item = context;
        holder.text = text;
        holder.url = imagePath;
        this.request = new ApiRequest(holder);
        activity = context;
        onSuccess = onSuccess2;
        onFailure = onFailure2;
    }

    /**
     * Any failure while signing, posting or parsing returns the exception's message as the result.
     * onPostExecute can then match that message in ErrorCodeMap.messageMap; a null message takes
     * the JSONDATA_NULL path.
     */
    private String doRequest() {
        try {
            JSONObject requestJson = request.buildSignedPayload();
            return request.parseResponse(JsonPoster.postJson(activity, requestJson));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected final void onPreExecute() {
        try {
            // The flag is set before the dialog is built, so the catch can reset it if
            // construction or show throws.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return doRequest();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str = (String) obj;
        try {
            // progressDialog stays null if onPreExecute failed before assigning it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (str == null) {
                errorMessage = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(str)) {
                errorMessage = activity.getResources().getString(ErrorCodeMap.messageMap.get(str).intValue());
                throw new Exception();
            } else {
                try {
                    // An empty object counts as failure. A string that is not JSON makes the
                    // constructor throw, which also counts as failure.
                    if (new JSONObject(str).length() == 0) {
                        throw new Exception();
                    }
                    JSONObject resultObj = new JSONObject(str);
                    if (resultObj.has("resultCode")) {
                        resultCode = resultObj.getString("resultCode");
                    }
                    if (resultObj.has("description")) {
                        errorMessage = resultObj.getString("description");
                    }
                    // A missing resultCode makes parseInt(null) throw, so it fails as well. For
                    // example, "0" succeeds, while "99" clears loggedIn and then fails.
                    switch (Integer.parseInt(resultCode)) {
                        case 0:
                            // The refresh flag is set only on success, before the callback runs.
                            ApplicationMainActivity.isRefresh = true;
                            if (onSuccess != null) {
                                onSuccess.run();
                                return;
                            }
                            // Reached only when onSuccess is null; nothing else happens then.
                            break;
                        case 99:
                            // There is no break, so case 99 falls into default and also fails.
                            BaseRequest.loggedIn = false;
                        default:
                            throw new Exception();
                    }
                } catch (Exception e2) {
                    // Every inner failure becomes a bare exception, so a single handler below
                    // deals with it; any description already read is kept.
                    throw new Exception();
                }
            }
        } catch (Exception e3) {
            // The generic message is used only when no specific message was captured earlier.
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
            }
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
