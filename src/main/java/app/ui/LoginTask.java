/*
 * Logs in in the background with the stored account id and password, then reports the outcome
 * through one of two runnables. The constructor reads the credentials from AccountDao into
 * ShareInfo for ApiRequest. onPreExecute shows a LoadingDialog and sets the shared showing flag.
 * onPostExecute clears the flag and parses the reply. It sets BaseRequest.loggedIn to true and
 * runs onSuccess when resultCode is 0. Otherwise it leaves the reason in message and runs
 * onFailure.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.db.account.Account_DBData;

import org.json.JSONObject;

public final class LoginTask extends AsyncTask {
    /**
     * Public, so other code can read the failure reason after this task finishes.
     */
    public String message;
    private Context context;
    private String resultCode;
    private LoadingDialog progressDialog;
    private Runnable onSuccess;
    private Runnable onFailure;
    private ApiRequest request = null;

    public LoginTask(Context context2, Runnable onSuccess2, Runnable onFailure2) {
        ShareInfo info = new ShareInfo();
        info.context = context2;
        // Credentials are read when the task is constructed, so later changes to the account are
        // not picked up.
        Account_DBData accountData = AccountDao.loadAccount(context2);
        info.title = accountData.getAccount_Id();
        info.message = accountData.getAccount_Pw();
        this.request = new ApiRequest(info, null);
        context = context2;
        onSuccess = onSuccess2;
        onFailure = onFailure2;
    }

    private String doRequest() {
        try {
            JSONObject requestJson = request.buildSignedPayload();
            // Any failure returns the exception's message as the result, which onPostExecute then
            // treats as an error key or as unparseable text.
            return request.parseResponse(JsonPoster.postJson(context, requestJson));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected final void onPreExecute() {
        try {
            // The flag is set before the dialog is built, so the catch can reset it if showing
            // fails.
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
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
            // The dialog is null if onPreExecute failed before assigning it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (str == null) {
                message = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(str)) {
                message = context.getResources().getString(ErrorCodeMap.messageMap.get(str).intValue());
                throw new Exception();
            } else {
                try {
                    // An empty object or text that is not JSON counts as failure.
                    if (new JSONObject(str).length() == 0) {
                        throw new Exception();
                    }
                    JSONObject resultObj = new JSONObject(str);
                    if (resultObj.has("resultCode")) {
                        resultCode = resultObj.getString("resultCode");
                    }
                    if (resultObj.has("description")) {
                        message = resultObj.getString("description");
                    }
                    // A missing resultCode makes parseInt(null) throw, which is a failure too. "0"
                    // logs in; "99" clears loggedIn.
                    switch (Integer.parseInt(resultCode)) {
                        case 0:
                            ApplicationMainActivity.isRefresh = true;
                            // Only this branch sets the shared login flag to true.
                            BaseRequest.loggedIn = true;
                            if (onSuccess != null) {
                                onSuccess.run();
                                return;
                            }
                            // Reached only when onSuccess is null; nothing else runs then.
                            break;
                        case 99:
                            // There is no break, so 99 falls into default and fails after clearing
                            // the flag.
                            BaseRequest.loggedIn = false;
                        default:
                            throw new Exception();
                    }
                } catch (Exception e2) {
                    // Every inner failure is rethrown bare, so a single handler below deals with
                    // it; a description already read is kept.
                    throw new Exception();
                }
            }
        } catch (Exception e3) {
            // The generic message is used only if nothing more specific was captured.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
