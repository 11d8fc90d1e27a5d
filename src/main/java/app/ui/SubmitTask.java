/*
 * Submits a question in the background and reports the outcome through one of two runnables. The
 * constructor fills InquiryItem with the inquiry id, title, question text, device model and stored
 * account id for ApiRequest. onPreExecute shows a LoadingDialog and sets the shared showing flag.
 * onPostExecute clears the flag and parses the reply. It runs onSuccess when resultCode is 0;
 * otherwise it stores errorMessage and runs onFailure.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Build;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class SubmitTask extends AsyncTask {
    private QnaDetailActivity context;
    private QnaSuccessRunnable onSuccess;
    private QnaFailureRunnable onFailure;
    private String resultCode;
    private String errorMessage;
    private LoadingDialog progressDialog = null;
    private ApiRequest request = null;

    public SubmitTask(QnaDetailActivity context2, String inquiryId, String title, String question, QnaSuccessRunnable onSuccess2, QnaFailureRunnable onFailure2) {
        InquiryItem data = new InquiryItem();
        data.user = context2;
        data.inquiryId = inquiryId;
        data.title = title;
        // The question text goes into status, the device model into flag and the account id into
        // answer.
        data.status = question;
        data.flag = Build.MODEL;
        data.answer = AccountDao.loadAccount(context2).getAccount_Id();
        this.request = new ApiRequest(data);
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
                errorMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(str)) {
                errorMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(str).intValue());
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
                        errorMessage = resultObj.getString("description");
                    }
                    // A missing resultCode makes parseInt(null) throw, so it fails. "0" succeeds;
                    // unlike the login and comment tasks, success here does not set the refresh
                    // flag.
                    switch (Integer.parseInt(resultCode)) {
                        case 0:
                            if (onSuccess != null) {
                                onSuccess.run();
                                return;
                            }
                            // Reached only when onSuccess is null; nothing else runs then.
                            break;
                        case 99:
                            // There is no break, so 99 clears loggedIn and then falls into the
                            // default failure.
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
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(context);
            }
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
