/*
 * Fetches product detail for a ProductActivity in the background. onPreExecute shows a
 * LoadingDialog and sets LoadingDialog.showing. doInBackground builds a signed payload, posts it
 * with JsonPoster and returns the parsed response string, or the exception message. onPostExecute
 * closes the dialog and reads the result: code 0 parses detail and runs successCallback, and 99
 * runs errorCallback. Every other outcome stores a message and runs failCallback. detail and
 * message are package-visible, so code holding the task can read the outcome.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class ServerRequestTask2 extends AsyncTask
{
        /**
         * The three callbacks; any of them may be null, in which case that outcome runs no
         * callback.
         */
        private FailCallback failCallback;
        private ProductActivity context;
        private BindProductRunnable successCallback;
        private ErrorDialogRunnable6 errorCallback;

        @Override
        protected final Object doInBackground(Object... params) {
                return requestServer();
        }

        /**
         * Runs on the UI thread with the string from requestServer.
         */
        @Override
        protected final void onPostExecute(Object response) {
                String data = (String) response;

                // A failure while dismissing still resets the shared showing flag, so later tasks
                // are not blocked by a stale value.
                try {
                        if (this.progressDialog != null) {
                                this.progressDialog.dismiss();
                        }

                        LoadingDialog.showing = false;
                } catch (final Exception e) {
                        LoadingDialog.showing = false;
                }

                try {
                        // A null response gets the JSONDATA_NULL text. Throwing jumps to the
                        // catch, which keeps this message because it is no longer null.
                        if (data == null) {
                                message = this.context
                                                .getString(R.string.JSONDATA_NULL);
                                throw new Exception();
                        }

                        // A response that equals a key of ErrorCodeMap.messageMap is treated as an
                        // error code and replaced by its mapped string resource.
                        if (ErrorCodeMap.messageMap.containsKey(data)) {
                                message = this.context.getResources().getString(
                                                ErrorCodeMap.messageMap.get(data));

                                throw new Exception();
                        }

                        // An empty object such as {} fails with the generic message. Text that is
                        // not JSON also lands in the catch, through JSONException.
                        if (new JSONObject(data).length() == 0) {
                                throw new Exception();
                        } else {
                                JSONObject root = new JSONObject(data);

                                // resultCode is null unless the response sets it. A response
                                // without it makes parseInt throw, which is handled as a failure.
                                if (root.has("resultCode")) {
                                        this.resultCode = root.getString("resultCode");
                                }

                                // The description is stored before the switch, so failing codes
                                // carry the server's text into message.
                                if (root.has("description")) {
                                        this.message = root.getString("description");
                                }

                                // Examples: "0" runs successCallback after parsing, "99" runs
                                // errorCallback, and "5" with description "x" leaves message "x"
                                // and runs failCallback.
                                int code = Integer.parseInt(this.resultCode);

                                switch (code) {
                                case 0:
                                        this.detail = ApiRequest.parseParcelDetail(root);

                                        if (this.successCallback != null) {
                                                this.successCallback.run();
                                        }

                                        break;
                                // Code 99 clears the logged-in flag and runs errorCallback
                                // instead of failCallback.
                                case 99:
                                        BaseRequest.loggedIn = false;

                                        if (this.errorCallback != null) {
                                                this.errorCallback.run();
                                        }

                                        break;
                                default:
                                        throw new Exception();
                                }
                        }

                } catch (final Exception e) {
                        e.printStackTrace();

                        // The generic text fills in only when no more specific message was set
                        // above.
                        if (this.message == null) {
                                this.message = ErrorMessages.ErrorMessage
                                                .getMessage(this.context);
                        }

                        if (this.failCallback != null) {
                                this.failCallback.run();
                        }
                }
        }

        private LoadingDialog progressDialog;
        private ApiRequest request;
        private String resultCode;
        String message;
        ProductInfoParcel detail;

        /**
         * The second argument, although named resultCode, becomes holder.url for the ApiRequest;
         * the resultCode field is filled only from the response.
         */
        public ServerRequestTask2(final ProductActivity context, String resultCode,
                        final BindProductRunnable successCallback, final FailCallback failCallback,
                        final ErrorDialogRunnable6 errorCallback) {
                final DetailHolder holder = new DetailHolder();
                this.progressDialog = null;
                this.request = null;
                holder.detail = context;
                holder.url = resultCode;
                // The request is built once here and reused by requestServer.
                this.request = new ApiRequest(holder, null);
                this.context = context;
                this.successCallback = successCallback;
                this.failCallback = failCallback;
                this.errorCallback = errorCallback;
        }

        /**
         * Runs on the UI thread before doInBackground. If the dialog cannot be shown, the flag set
         * just before is cleared again.
         */
        @Override
        protected final void onPreExecute() {
                try {
                        LoadingDialog.showing = true;
                        this.progressDialog = new LoadingDialog(this.context);
                        this.progressDialog.show();
                } catch (final Exception e) {
                        LoadingDialog.showing = false;
                }
        }

        /**
         * Any exception is turned into its message and returned as if it were the response. A null
         * message then follows the JSONDATA_NULL path, and a message matching an ErrorCodeMap key
         * shows its mapped text.
         */
        private String requestServer() {
                try {
                        JSONObject request = this.request.buildSignedPayload();

                        String url = JsonPoster.postJson(
                                        this.context, request);

                        // The string returned by postJson goes through parseResponse before
                        // onPostExecute sees it.
                        return this.request.parseResponse(url);

                } catch (final Exception e_) {
                        return e_.getMessage();
                }
        }
}
