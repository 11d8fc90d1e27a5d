/*
 * Fetches main-view data in the background while a loading dialog is shown, then decides between
 * success and failure on the UI thread. doInBackground posts a signed payload and returns the
 * parsed response text, or the exception message when anything fails. onPostExecute checks that
 * text against known error keys, reads resultCode and description, and stores the parsed data
 * before running the success callback. Callers read getData and getErrMsg from inside the
 * callbacks.
 */
package com.ralrenix.mrp.app.main.timeline;

import android.content.Context;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.data.timeline.MainView_Data;

import app.ui.ErrorCodeMap;
import app.ui.JsonPoster;
import app.ui.ApiRequest;
import app.ui.ErrorMessages;
import app.ui.ConfigHolder;
import app.ui.ApiRequest;
import app.ui.LoadingDialog;

import org.json.JSONObject;

public class MainRank_NetworkAsyncTask extends AsyncTask<Void, Void, String>
{
	private Context context = null;
	private MainView_Data data;
	private String description;
	private String resultCode;
	private Runnable success;
	private Runnable failure;
	private LoadingDialog indicator = null;
	private ApiRequest netConnect = null;
	

	public MainRank_NetworkAsyncTask(Context context, Runnable success, Runnable failure)
	{
		ConfigHolder holder = new ConfigHolder();
		holder.context = context;
		
		netConnect = new ApiRequest(holder,null);
		
		this.context = context;
		this.success = success;
		this.failure = failure;

	}

	@Override
	protected void onPreExecute()
	{
		try
		{
			// The static showing flag tracks the dialog state and is reset if the dialog cannot be
			// shown.
			LoadingDialog.showing = true;
			indicator = new LoadingDialog(context);
			indicator.show();
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}

	}

	@Override
	protected String doInBackground(Void... params)
	{
		try
		{
			JSONObject param = netConnect.buildSignedPayload();
			String json = JsonPoster.postJson(context, param);
			return netConnect.parseResponse(json);
		}
		catch (Exception e)
		{
			// Errors become the result string, so onPostExecute can still map them through
			// ErrorCodeMap or fail when parsing them as JSON.
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		try
		{
			if (indicator != null)
				indicator.dismiss();

			LoadingDialog.showing = false;
		}
		catch (Exception e)
		{
			LoadingDialog.showing = false;
		}

		try
		{
			if (result == null)
			{
				description = context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			}
			
			checkHttpError(result);
			
			JSONObject rsp = new JSONObject(result);
			if (rsp.has("resultCode"))
				resultCode = rsp.getString("resultCode");
			
			if (rsp.has("description"))
				description = rsp.getString("description");
			
			// A missing resultCode leaves the field null, so parseInt throws and the failure path
			// runs. Code 0 is success, 99 clears the logged-in flag and fails, and any other code
			// fails.
			if (Integer.parseInt(resultCode) == 0)
			{
				// data is set before success runs, so the callback can read it through getData.
				data = (MainView_Data) ApiRequest.parseMainView(rsp);
				if(success != null) success.run();
			}
			else if (Integer.parseInt(resultCode) == 99)
			{				
				ApiRequest.loggedIn = false;
				throw new Exception();
			}
			else
			{
				throw new Exception();
			}

	
		}
		catch (Exception e)
		{

			// A description taken from the response or from checkHttpError is kept; the generic
			// message is used only when none was set.
			if (description == null)
			{
				description = ErrorMessages.ErrorMessage.getMessage(context);
			}
			if(failure != null) failure.run();
		}

	}

	/**
	 * 检测HTTP请求接口中是否有错误日志
	 */
	private void checkHttpError(String result) throws Exception
	{
		// The whole result is first looked up as a key in the error map. Otherwise it must parse
		// as a non-empty JSON object, and a parse error also throws.
		if (ErrorCodeMap.messageMap.containsKey(result))
		{			
			description=context.getResources().getString(ErrorCodeMap.messageMap.get(result));			
			throw new Exception();
			
		}else if(new JSONObject(result).length()==0){
			
			throw new Exception();
		}

	}

	public String getErrMsg()
	{
		return description;
	}

	public MainView_Data getData()
	{

		return data;

	}
}
