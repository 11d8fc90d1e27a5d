/*
 * Loads the user's account data in the background while a loading dialog is shown. onPreExecute
 * shows the dialog and sets the static LoadingDialog.showing flag. doInBackground posts a signed
 * request and returns the parsed response or the exception message. onPostExecute first dismisses
 * the dialog and clears the flag, then checks the text and resultCode. On code 0 it parses the
 * account and runs success; otherwise it runs failure, with the reason available from getErrMsg.
 */
package com.ralrenix.mrp.app.main;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.db.account.Account_DBData;

import app.ui.ApiRequest;
import app.ui.BaseRequest;
import app.ui.ContextHolder;
import app.ui.ErrorCodeMap;
import app.ui.ErrorMessages;
import app.ui.LoadingDialog;
import app.ui.JsonPoster;

import org.json.JSONObject;

/**
 * Network AsyncTask
 * 从网络加载用户数据
 *
 *
 */
public class ApplicationMain_NetworkAsyncTask extends
        AsyncTask<Void, Void, String> {

    private ApiRequest apiRequest = null;
    private Account_DBData account;
    private String description;
    private String resultCode;

    private Context context;
    /**
     * Stays null if creating the dialog threw, which is why onPostExecute checks it before
     * dismissing.
     */
    private LoadingDialog indicator = null;

    private Runnable success;
    private Runnable failure;

    public ApplicationMain_NetworkAsyncTask(Context context, Runnable success, Runnable failure) {

        ContextHolder contextHolder = new ContextHolder();
        contextHolder.context = context;

        this.apiRequest = new ApiRequest(contextHolder);
        this.context = context;
        this.success = success;
        this.failure = failure;
    }

    @Override
    protected void onPreExecute() {

        try {
            // The flag is set before the dialog is built; if building or showing throws, it is set
            // back to false.
            LoadingDialog.showing = true;
            indicator = new LoadingDialog(context);
            indicator.show();
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }

    }

    @Override
    protected String doInBackground(Void... params) {

        try {

            JSONObject json = apiRequest.buildSignedPayload();
            String jsonData = JsonPoster.postJson(context, json);

            return apiRequest.parseResponse(jsonData);

        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String jsonData) {


        try {
            // The dialog is dismissed and the flag cleared before the result is looked at, so both
            // happen on success and on failure alike.
            if (indicator != null) {
                indicator.dismiss();
            }
            LoadingDialog.showing = false;
        } catch (Exception e) {
            LoadingDialog.showing = false;
        }
        try {
            // A null result, which includes an exception that had no message, fails with the
            // JSONDATA_NULL string.
            if (jsonData == null) {
                description = context
                        .getString(R.string.JSONDATA_NULL);
                throw new Exception();
            }

            checkHttpError(jsonData);

            JSONObject jsonObject = new JSONObject(jsonData);

            if (jsonObject.has("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
            if (jsonObject.has("description")) {
                description = jsonObject.getString("description");
            }

            // Any non-zero code fails. Code 99 also sets BaseRequest.loggedIn to false
            // first. A missing resultCode throws in parseInt.
            if (Integer.parseInt(resultCode) != 0) {
                if (Integer.parseInt(resultCode) == 99) {
                    BaseRequest.loggedIn=false;
                    throw new Exception();
                }

                throw new Exception();
            }
            // account is set only on success, so getAccount returns null after any failure.
            account = (Account_DBData) apiRequest.parseAccount(jsonObject);

            if (success != null)
                success.run();

        } catch (Exception e) {
            e.printStackTrace();
            // Keeps a server or mapped description if one was set, otherwise falls back to the
            // generic message.
            if (description == null) {
                description = ErrorMessages.ErrorMessage.getMessage(context);
            }

            if (failure != null)
                failure.run();
        }
    }

    /**
     * Fails when the response text is a key in messageMap, using the mapped string resource.
     * Otherwise it requires a JSON object with at least one key, so "{}" or non-JSON text fails.
     */
    private void checkHttpError(String jsonData) throws Exception {
        if (ErrorCodeMap.messageMap.containsKey(jsonData)) {
            description = context.getResources().getString(
                    ErrorCodeMap.messageMap.get(jsonData));

            throw new Exception();
        } else {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.length() == 0) {
                throw new Exception();
            }
        }
    }

    public Account_DBData getAccount() {
        return account;
    }

    public String getErrMsg() {

        return description;
    }

}
