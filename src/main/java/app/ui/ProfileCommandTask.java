/*
 * Sends one profile command off the UI thread, showing a LoadingDialog from onPreExecute until
 * onPostExecute. doInBackground passes command and param to ImageUploader.uploadImage, and
 * onPostExecute interprets the returned text. A result code of 0 runs the StartSignUpRunnable. A
 * null reply, a reply found in ErrorCodeMap, an empty JSON object, a parse error or any other code
 * sets message and runs the OwnerRunnable, which calls AccountFragment.onProfileCommandFailed;
 * code 99 also clears ApiRequest.loggedIn.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Sends a profile command and runs the success or failure callback depending
 * on the server's result code.
 */
public final class ProfileCommandTask extends AsyncTask<Object, Object, Object> {
    private FragmentActivity activity;
    private StartSignUpRunnable onSuccess;
    private OwnerRunnable onFailure;
    /**
     * Package-visible; holds the server description, or a fallback error text after a failure.
     */
    String message;
    private LoadingDialog progressDialog = null;
    private String resultCode;
    /**
     * command and param are passed unchanged to ImageUploader.uploadImage.
     */
    private String command;
    private String param;
    
    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchResponse();
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        String responseData = (String) result;
        
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            
            // LoadingDialog.showing is cleared whether or not dismiss succeeds.
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }
        
        try {
            if (responseData == null) {
                this.message = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            
            if (ErrorCodeMap.messageMap.containsKey(responseData)) {
                this.message = activity.getResources().getString(ErrorCodeMap.messageMap.get(responseData));
                throw new Exception();
            }
            
            JSONObject jsonData = new JSONObject(responseData);
            // A reply that parses to an empty object counts as a failure even without an error
            // code.
            if (jsonData.length() == 0) {
                throw new Exception();
            }
            
            jsonData = new JSONObject(responseData);
            if (jsonData.has("resultCode")) {
                this.resultCode = jsonData.getString("resultCode");
            }
            
            if (jsonData.has("description")) {
                this.message = jsonData.getString("description");
            }
            
            // A missing resultCode leaves the field null, so parseInt throws and the failure
            // callback runs.
            if (Integer.parseInt(this.resultCode) == 0) {
                if (this.onSuccess != null) {
                    this.onSuccess.run();
                }
            } else if (Integer.parseInt(this.resultCode) == 99) {
                ApiRequest.loggedIn = false;
                throw new Exception();
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {
            // The server's description wins; the generic message is used only when none was read.
            if (this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
            }
            
            if (this.onFailure != null) {
                this.onFailure.run();
            }
        }
    }
    
    public ProfileCommandTask(final FragmentActivity activity, final String command, final String param, final StartSignUpRunnable onSuccess, final OwnerRunnable onFailure) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.command = command;
        this.param = param;
    }
    
    @Override
    protected final void onPreExecute() {
        try {
            LoadingDialog.showing = true;
            this.progressDialog = new LoadingDialog(this.activity);
            this.progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }
    
    /**
     * An exception's message goes through the same checks as a response, including the
     * ErrorCodeMap lookup. A null message takes the JSONDATA_NULL path.
     */
    private String fetchResponse() {
        try {
            // The target comes from UrlHelper.decrypt applied to the COMMAND_PROF value.
            final String apiRetValue = ImageUploader.uploadImage(this.activity, this.command, UrlHelper.decrypt(CommandType.COMMAND_PROF.value), this.param);
            return apiRetValue;
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }
}
