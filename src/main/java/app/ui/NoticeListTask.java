/*
 * Loads a page of notices for NoticeActivity in the background, starting from startIndex. The task
 * shows a LoadingDialog while running and posts a signed NotiListRequest payload. On a zero
 * resultCode it replaces notices with the parsed list and runs the AddItemsRunnable, which reads
 * that list. Any other outcome only records errorMessage and prints the stack trace; no callback
 * runs, so the activity gets no failure signal.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NoticeListTask extends AsyncTask<Void, Void, String> {
    private AddItemsRunnable callback;
    private String errorMessage;
    private NoticeActivity activity;
    private LoadingDialog progressDialog = null;
    private NotiListRequest requestHelper = null;
    private String resultCode;
    /**
     * Starts as an empty list, so a reader before success sees no items rather than null.
     */
    ArrayList<StringBundleParcel> notices;

    public NoticeListTask(NoticeActivity noticeActivity, String startIndex, AddItemsRunnable callback) {
        NotiListRequest.Params params = new NotiListRequest.Params();
        params.user = noticeActivity;
        params.startIndex = startIndex;
        notices = new ArrayList<>();
        requestHelper = new NotiListRequest(params);
        activity = noticeActivity;
        this.callback = callback;
    }

    @Override
    protected final String doInBackground(Void[] params) {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(String data) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (data == null) {
                errorMessage = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            // A response that is itself an error key, such as one returned by fetchData, maps to a
            // localized string.
            if (ErrorCodeMap.messageMap.containsKey(data)) {
                errorMessage = activity.getResources().getString(ErrorCodeMap.messageMap.get(data).intValue());
                throw new Exception();
            }
            if (new JSONObject(data).length() == 0) {
                throw new Exception();
            }
            JSONObject json = new JSONObject(data);
            if (json.has("resultCode")) {
                resultCode = json.getString("resultCode");
            }
            if (json.has("description")) {
                errorMessage = json.getString("description");
            }
            // A missing resultCode leaves the field null and parseInt throws, which lands in the
            // catch.
            if (Integer.parseInt(resultCode) == 0) {
                notices = ((ArrayList) NotiListRequest.parseList(json));
                notices.size();
                if (callback != null) {
                    callback.run();
                }

                return;
            } else if (Integer.parseInt(resultCode) == 99) {
                // 99 clears the shared loggedIn flag and then fails like any other non-zero code.
                BaseRequest.loggedIn = false;
                throw new Exception();
            }
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            // A server description or a mapped message is kept; otherwise the generic message is
            // used.
            if (errorMessage == null) {
                errorMessage = ErrorMessages.ErrorMessage.getMessage(activity);
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
            return;
        } catch (Exception e) {
            LoadingDialog.showing = false;

        }
    }

    private String fetchData() {
        try {
            JSONObject object = requestHelper.buildSignedPayload();
            String serverResponse = JsonPoster.postJson(activity, object);
            return requestHelper.parseResponse(serverResponse);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
