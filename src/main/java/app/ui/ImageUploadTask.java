package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Uploads the mission photo to ImG (user_id, index, file) in the background. On success code holds
 * the img_idx of the reply and onSuccess runs; otherwise message is set and onFailure runs.
 */
public final class ImageUploadTask extends AsyncTask<Object, Void, String> {
    private LoadingDialog progressDialog = null;
    private final ComposeActivity activity;
    private final String userId, index, path;
    private final Runnable onSuccess, onFailure;
    String code;
    String message;

    public ImageUploadTask(ComposeActivity activity, String userId, String index, String path,
                           Runnable onSuccess, Runnable onFailure) {
        this.activity = activity;
        this.userId = userId;
        this.index = index;
        this.path = path;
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
        // The upload's command constant is not in the code; the form goes without COMMAND.
        return ImageUploader.uploadImageWithRetries(activity, userId, null, index, path);
    }

    @Override
    protected final void onPostExecute(String json) {
        try {
            if (progressDialog != null) progressDialog.dismiss();
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            if (json == null) {
                message = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            } else if (ErrorCodeMap.messageMap.containsKey(json)) {
                message = activity.getResources().getString(ErrorCodeMap.messageMap.get(json));
                throw new Exception();
            }
            JSONObject reply = new JSONObject(json);
            if (reply.has("description")) message = reply.getString("description");
            code = reply.getString("img_idx");
            if (onSuccess != null) onSuccess.run();
        } catch (Exception e) {
            if (message == null) message = ErrorMessages.ErrorMessage.getMessage(activity);
            if (onFailure != null) onFailure.run();
        }
    }
}
