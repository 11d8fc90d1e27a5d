/*
 * Runs one signed API request in the background while a loading dialog is shown, then turns the
 * response string into a success or failure callback. The constructor wraps the context and text
 * in a ContextHolder6 for ApiRequest. sendRequest builds the payload, posts it with JsonPoster and
 * parses the reply, returning an exception's message instead when anything fails. onPostExecute
 * closes the dialog and clears LoadingDialog.showing before deciding, and leaves the text for the
 * user in resultMessage.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;
import com.ralrenix.mrp.app.receiver.PushDialog;

import org.json.JSONObject;

/**
 * AsyncTask 클래스
 *
 */
public final class ServerRequestTask extends AsyncTask<Object, Object, String> {
    /**
     * Dialog 객체
     */
    private LoadingDialog progressDialog = null;

    /**
     * ApiRequest 객체
     */
    private ApiRequest apiClient = null;

    /**
     * Context 객체
     */
    private Context context;

    /**
     * 성공시 콜백되는 Runnable 객체입니다.
     */
    private Runnable successCallback;

    /**
     * 실패시 콜백되는 Runnable 객체입니다.
     */
    private Runnable failureCallback;

    /**
     * 응답결과(또는 오류메시지)입니다.
     */
    public String resultMessage;

    /**
     * 응답코드입니다.
     */
    private String resultCode;

    @Override
    protected final String doInBackground(Object... arg) {
        return sendRequest();
    }

    @Override
    protected final void onPostExecute(String resultCode) {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();

            // The static flag is cleared even if dismiss throws, so it never stays true after the
            // task.
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

        try {
            // A null result, such as from an exception without a message, fails with the
            // JSONDATA_NULL text.
            if (resultCode == null) {
                resultMessage = context.getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            // Any key of ErrorCodeMap.messageMap, including error text returned by sendRequest,
            // fails with the mapped resource message.
            if (ErrorCodeMap.messageMap.containsKey(resultCode)) {
                resultMessage = context.getResources().getString(ErrorCodeMap.messageMap.get(resultCode));
                throw new Exception();
            }

            // Non-JSON text throws here, and an empty object {} fails explicitly.
            if ((new JSONObject(resultCode)).length() == 0) {
                throw new Exception();
            }

            final JSONObject result = new JSONObject(resultCode);

            if (result.has("resultCode"))
                this.resultCode = result.getString("resultCode");

            if (result.has("description"))
                resultMessage = result.getString("description");

            // resultCode "0" is success, "99" marks the session logged out, and anything else
            // fails; with no resultCode in the reply, parseInt(null) throws and the catch treats
            // it as failure.
            if (Integer.parseInt(this.resultCode) == 0) {
                ApplicationMainActivity.isRefresh = true;

                // On success the description is shown in a PushDialog activity;
                // FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an
                // activity.
                Intent notification = new Intent(context, PushDialog.class);

                notification.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                notification.addCategory(Intent.CATEGORY_LAUNCHER);

                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.dialog_header));
                bundle.putString("msg", resultMessage);
                notification.putExtras(bundle);
                context.startActivity(notification);

                if (successCallback != null) {
                    successCallback.run();
                }
            } else if (Integer.parseInt(this.resultCode) == 99) {
                BaseRequest.loggedIn = false;

                if (failureCallback != null) {
                    failureCallback.run();
                }
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            // Keeps any message set above and falls back to the generic ErrorMessage text only
            // when none was set.
            if (resultMessage == null)
                resultMessage = ErrorMessages.ErrorMessage.getMessage(context);

            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    /**
     * 생성자입니다.
     *
     * @param context         Context 객체
     * @param text            요청에 전달되는 값
     * @param successCallback 성공시 콜백되는 Runnable 객체
     * @param failureCallback 실패시 콜백되는 Runnable 객체
     */
    public ServerRequestTask(final Context context, final String text, final Runnable successCallback, final Runnable failureCallback) {
        final ContextHolder6 callback = new ContextHolder6();
        callback.context = context;
        callback.text = text;

        this.apiClient = new ApiRequest(callback, null);
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    protected final void onPreExecute() {
        // LoadingDialog.showing mirrors whether a loading dialog is up, and it is reset if
        // creating or showing the dialog throws.
        try {
            LoadingDialog.showing = true;
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
    }

    /**
     * API 호출을 실행합니다.
     *
     * @return 응답결과(또는 오류메시지)
     */
    private String sendRequest() {
        try {
            final JSONObject postData = apiClient.buildSignedPayload();
            final String resultData = JsonPoster.postJson(context, postData);

            return apiClient.parseResponse(resultData);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
