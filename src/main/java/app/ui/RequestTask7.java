/*
 * AsyncTask that fetches a list through FaqListRequest for NoticeListActivity and runs a callback
 * on success. onPreExecute shows a LoadingDialog and sets its shared showing flag. doInBackground
 * posts the signed payload and returns the parsed reply text. onPostExecute closes the dialog,
 * checks the result code, and fills notices before the callback runs. Failures only set message,
 * and this class never displays it.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RequestTask7 extends AsyncTask {

    private NoticeListActivity context = null;
    private LoadingDialog progressDialog = null;
    private FaqListRequest request = null;

    private String resultCode = null;
    private String message = null;
    private NoticeLoadRunnable callback = null;

    /**
     * Replaced by the parsed list in onPostExecute, and only when the result code is 0, just
     * before the callback runs.
     */
    ArrayList<StringBundleParcel> notices = new ArrayList<StringBundleParcel>();

    // 执行启动
    @Override
    protected final Object doInBackground(final Object... params) {
        return requestData();
    }

    @Override
    protected final void onPostExecute(Object intr) {
        // The background result is either the parsed reply text or an exception message from
        // requestData.
        final String result = (String) intr;

        // 关闭等待对话框
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            LoadingDialog.showing = false;
        } catch(Exception e) {
            // The flag is cleared on this path too, so a failed dismiss still resets it.
            LoadingDialog.showing = false;
        }

        try {
            if (result == null) {
                message = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // A result that is a key in ErrorCodeMap.messageMap is taken as an error marker and
            // mapped to a string resource instead of being parsed as JSON.
            if (ErrorCodeMap.messageMap.containsKey(result)) {
                message = context.getResources().getString(ErrorCodeMap.messageMap.get(result));
                throw new Exception();
            }

            JSONObject jsonObj = new JSONObject(result);

            // An empty object such as {} counts as a failure; otherwise the reply is parsed a
            // second time to read the fields below.
            if (jsonObj.length() == 0) {
                throw new Exception();
            } else {
                final JSONObject json = new JSONObject(result);

                if (json.has("resultCode")) {
                    resultCode = json.getString("resultCode");
                }

                if (json.has("description")) {
                    message = json.getString("description");
                }

                // A missing resultCode leaves the field null, so parseInt throws
                // NumberFormatException, which the catch below handles like any failure; 0 means
                // success, 99 clears BaseRequest.loggedIn, and any other code fails.
                if (Integer.parseInt(resultCode) == 0) {
                    notices = (ArrayList) FaqListRequest.parseList(json);
                    notices.size();
                    if(callback != null) {
                        callback.run();
                    }
                } else if (Integer.parseInt(resultCode) == 99) {
                    BaseRequest.loggedIn = false;
                    throw new Exception();
                } else {
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            // A server description or an earlier mapped message takes priority; the generic
            // ErrorMessages text is used only when neither was set.
            if (message == null) {
                message = ErrorMessages.ErrorMessage.getMessage(context);
            }
        }
    }

    /**
     * lastUpdateDate becomes the request's startIndex; the request is built here on the calling
     * thread, so doInBackground only sends it.
     */
    public RequestTask7(final NoticeListActivity context, final String lastUpdateDate, final NoticeLoadRunnable callback) {
        FaqListRequest.Params params = new FaqListRequest.Params();
        params.user = context;
        params.startIndex = lastUpdateDate;

        this.request = new FaqListRequest(params);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch(Exception e) {
            // If the dialog cannot be shown, the flag is cleared so LoadingDialog.showing does not
            // stay true.
            LoadingDialog.showing = false;
        }
    }

    // 请求实体
    private String requestData() {
        // Any exception turns into its message string, which onPostExecute looks up in
        // ErrorCodeMap or parses as reply text; a null message takes the null-result path.
        try {
            JSONObject payload = request.buildSignedPayload();
            String responseText = JsonPoster.postJson(context, payload);
            return request.parseResponse(responseText);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
