package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

/**
 * Reports a finished mission (MISIONCHK: index, work_type, result, recode); the server credits the
 * mission's points. point is what the callers pass along (the mission's points); recode is the
 * typing time, the vote option or "". onSuccess runs on resultCode 0, onFailure on anything else.
 */
public final class MissionCheckTask extends AsyncTask<Object, Void, String> {
    private LoadingDialog progressDialog = null;
    private ApiRequest request;
    private FragmentActivity activity;
    private Runnable onSuccess, onFailure;
    String message;

    public MissionCheckTask(FragmentActivity activity, String index, String workType, boolean result, String point,
                            String recode, Runnable onSuccess, Runnable onFailure) {
        ActivityHolder holder = new ActivityHolder();
        holder.activity = activity;
        holder.title = index;
        holder.content = workType;
        holder.url = Boolean.toString(result);
        holder.imageUrl = recode;
        this.request = new ApiRequest(holder, null);
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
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

    @Override
    protected final String doInBackground(Object... params) {
        try {
            return request.parseResponse(JsonPoster.postJson(activity, request.buildSignedPayload()));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected final void onPostExecute(String data) {
        try {
            if (progressDialog != null) progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (data == null) {
                message = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(data)) {
                message = activity.getResources().getString(ErrorCodeMap.messageMap.get(data));
                throw new Exception();
            }
            JSONObject reply = new JSONObject(data);
            if (reply.has("description")) message = reply.getString("description");
            int code = Integer.parseInt(reply.getString("resultCode"));
            if (code == 99) BaseRequest.loggedIn = false;
            if (code != 0) throw new Exception();
            ApplicationMainActivity.isRefresh = true;
            if (onSuccess != null) onSuccess.run();
        } catch (Exception e) {
            if (message == null) message = ErrorMessages.ErrorMessage.getMessage(activity);
            if (onFailure != null) onFailure.run();
        }
    }
}
