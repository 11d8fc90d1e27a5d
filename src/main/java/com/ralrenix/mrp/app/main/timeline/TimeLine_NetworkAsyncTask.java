/*
 * Follows the same loading-dialog and background-post flow as the main-view task, but the request
 * carries a content id and a description, and the response is parsed into a list of Timeline_Data.
 * Unlike the main-view task, resultCode 99 still counts as success: the logged-in flag is cleared,
 * the list is parsed and the success callback runs.
 */
package com.ralrenix.mrp.app.main.timeline;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

import app.ui.ErrorCodeMap;
import app.ui.JsonPoster;
import app.ui.ApiRequest;
import app.ui.ErrorMessages;
import app.ui.ContextInfo2;
import app.ui.ApiRequest;
import app.ui.LoadingDialog;

import org.json.JSONObject;

public class TimeLine_NetworkAsyncTask extends AsyncTask<Void, Void, String> {

	private Context context = null;
	/**
	 * description starts null. The constructor's description argument goes into the request, not
	 * into this field.
	 */
	private String description, resultCode;
	private Runnable success;
	private Runnable failure;
	private LoadingDialog indicator = null;
	private ApiRequest netConnect = null;
	private ArrayList<Timeline_Data> arrays;
	
	public TimeLine_NetworkAsyncTask(Context context, String contentId,
			String description, Runnable success, Runnable failure) {
		ContextInfo2 info = new ContextInfo2();
		info.context = context;
		// The content id is sent as the request label.
		info.label = contentId;
		info.description = description;

		this.netConnect = new ApiRequest(info);
		this.context = context;
		this.success = success;
		this.failure = failure;
	}
	
	@Override
	protected void onPreExecute() {
		try {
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
			
			JSONObject param = netConnect.buildSignedPayload();
			String json = JsonPoster.postJson(context, param);
			return netConnect.parseResponse(json);
		} catch (Exception e) {
			// An exception message becomes the result and is handled like server text in
			// onPostExecute.
			return e.getMessage();
		}

	}
	
	@Override
	protected void onPostExecute(String result) {
		try {
			if (indicator != null)
				indicator.dismiss();

			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		
		try {

			if (result == null) {
				description = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			
			checkHttpError(result);
			
			// Logs the whole response body at info level.
			Log.i("TimeLine",result.toString());
			JSONObject rsp = new JSONObject(result);
			
			if (rsp.has("resultCode"))
				resultCode = rsp.getString("resultCode");

			if (rsp.has("description"))
				description = rsp.getString("description");

			// A missing resultCode makes parseInt throw, so the failure callback runs.
			if (Integer.parseInt(resultCode) == 0) {
				// arrays is set before success runs, so getTimeline is valid inside the callback;
				// it stays null on failure.
				arrays = (ArrayList<Timeline_Data>) ApiRequest
						.parseTimeline(rsp);
				if (success != null)
					success.run();
			} else if (Integer.parseInt(resultCode) == 99) {
				
				ApiRequest.loggedIn = false;
				arrays = (ArrayList<Timeline_Data>) ApiRequest
						.parseTimeline(rsp);
				if (success != null)
					success.run();
			} else {
				throw new Exception();
			}

		}catch (Exception e) {

			// The generic message is used only when neither the response nor checkHttpError
			// supplied a description.
			if (description == null) {
				description = ErrorMessages.ErrorMessage.getMessage(context);
			}
			if (failure != null)
				failure.run();
		}
		
	}
	
	/**
	 * 检测HTTP请求接口中是否有错误日志
	 */
	private void checkHttpError(String result) throws Exception {
		// A known error string maps to a localized message. An empty JSON object or unparseable
		// text also throws.
		if (ErrorCodeMap.messageMap.containsKey(result)) {
			description = context.getResources().getString(
					ErrorCodeMap.messageMap.get(result));
			throw new Exception();

		} else if (new JSONObject(result).length() == 0) {

			throw new Exception();
		}

	}
	
	public ArrayList<Timeline_Data> getTimeline() {

		return arrays;

	}

	public String getErrMsg() {

		return description;

	}
}
