/*
 * Runs one order request off the UI thread. The constructor packs its arguments into PayParams and
 * an ApiRequest, and onPreExecute shows a LoadingDialog and sets LoadingDialog.showing.
 * doInBackground signs and posts the payload, and onPostExecute hides the dialog and interprets
 * the reply. A result code of 0 runs the success callback. A null reply, a reply found in
 * ErrorCodeMap, an empty JSON object, a parse error or any other code sets message and runs the
 * failure callback instead, and code 99 also clears ApiRequest.loggedIn.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

/**
 * Submits an order request and runs the success or failure callback depending
 * on the server's result code.
 */
public final class OrderSubmitTask extends AsyncTask<Object, Object, Object> {
    private FragmentActivity activity;
    private SignUpSuccessCallback onSuccess;
    private SignUpFailureCallback onFailure;
    /**
     * Package-visible; holds the server description, or a fallback error text once the failure
     * path runs.
     */
    String message;
    private String resultCode;
    private LoadingDialog progressDialog = null;
    private ApiRequest request = null;
    
    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchResponse();
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        // Either the parsed response or an exception message from fetchResponse; both are checked
        // the same way.
        String responseData = (String) result;
        JSONObject jsonData;
        
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            
            // The shared showing flag is cleared even when dismiss throws.
            LoadingDialog.showing = false;
        } catch (Exception ex) {
            LoadingDialog.showing = false;
        }
        
        try {
            if (responseData == null) {
                this.message = activity.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }
            
            // A reply that is itself an ErrorCodeMap key is treated as an error code and turned
            // into its resource string.
            if (ErrorCodeMap.messageMap.containsKey(responseData)) {
                this.message = activity.getResources().getString(ErrorCodeMap.messageMap.get(responseData));
                throw new Exception();
            }
            
            jsonData = new JSONObject(responseData);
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
            
            // If the reply had no resultCode, resultCode is still null and parseInt throws, which
            // sends control to the failure path.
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
            // A description read from the reply is kept; the generic ErrorMessages text is used
            // only when nothing was set.
            if (this.message == null) {
                this.message = ErrorMessages.ErrorMessage.getMessage(this.activity);
            }
            
            // Without a failure callback the error is only recorded in message.
            if (this.onFailure != null) {
                this.onFailure.run();
            }
        }
    }
    
    public OrderSubmitTask(final FragmentActivity activity, final String accountCode, final String itemId, final String orderAmount, final String itemDescription, final String itemPoint, final String senderName, final String senderCellNumber, final SignUpSuccessCallback onSuccess, final SignUpFailureCallback onFailure) {
        PayParams params = new PayParams();
        params.context = activity;
        params.accountId = accountCode;
        params.payerAddress = itemDescription;
        params.payerPhone = orderAmount;
        params.payerName = itemId;
        params.orderTitle = itemPoint;
        params.dealCode = "0000";
        params.serviceCode = "M004";
        params.ownerId = accountCode;
        params.orderAmount = senderName;
        params.orderNo = senderCellNumber;
        
        // The request is built once here, and fetchResponse later signs and posts its payload.
        this.request = new ApiRequest(params);
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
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
    
    private String fetchResponse() {
        try {
            JSONObject jsonData = this.request.buildSignedPayload();
            final String apiRetValue = JsonPoster.postJson(this.activity, jsonData);
            return this.request.parseResponse(apiRetValue);
        } catch (Exception ex) {
            // The exception's message becomes the result, so onPostExecute sees it as a reply; a
            // null message takes the JSONDATA_NULL path.
            return ex.getMessage();
        }
    }
}
