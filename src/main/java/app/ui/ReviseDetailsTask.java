/*
 * Background request for one page of list data. The constructor packs index and startIndex into a
 * QnaListRequest, onPreExecute shows a LoadingDialog, and doInBackground returns the parsed
 * response string. onPostExecute closes the dialog and then calls onSuccess after filling items
 * for resultCode 0, or onSessionExpired after clearing BaseRequest.loggedIn for 99. Every other
 * outcome, including an exception thrown by a callback, ends in onFailure with errorMessage set.
 */
package app.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 실제 데이터는 {@link #items}에 저장된다.
 */
public final class ReviseDetailsTask  extends AsyncTask<Object, Object, Object>{
	private FragmentActivity context;
	private QnaListRequest request = null;
	private NoticeDialogRunnable2 onSessionExpired;
	private AddItemsTask onSuccess;
	private RefreshRunnable5 onFailure;
	private String resultCode;
	private LoadingDialog progressDialog = null;
	ArrayList<ResultData> items;
	String errorMessage;
	
	public ReviseDetailsTask(final FragmentActivity context,
							 final String index,
							 final String startIndex,
							 final AddItemsTask onSuccess,
							 final RefreshRunnable5 onFailure,
							 final NoticeDialogRunnable2 onSessionExpired) {
		final QnaListRequest.Params params = new QnaListRequest.Params();
		params.activity = context;
		params.index = index;
		params.startIndex = startIndex;
		
		this.request = new QnaListRequest(params);
		this.context = context;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.onSessionExpired = onSessionExpired;
		
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return requestInBackground();
	}
	@Override
	protected final void onPostExecute(Object result) {
		final String resultString = (String) result; 
		
		// 로딩 다이얼로그 종료
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
			// The shared showing flag is cleared even when dismiss throws.
			LoadingDialog.showing = false;
		} catch (Exception e) {
			LoadingDialog.showing = false;
		}
		try {

			if (resultString == null) { // 문자열로 받아오지 못한 경우 에러메시지 처리
				this.errorMessage = this.context.getString(R.string.JSONDATA_NULL);
				throw new Exception();
			} else {
				
				// 결과값에 매칭되는 에러메시지 설정
				if (ErrorCodeMap.messageMap.containsKey(resultString)) {
					// A response string that is an ErrorCodeMap key is treated as an error code
					// and is never parsed as JSON.
					this.errorMessage = this.context.getResources().getString(ErrorCodeMap.messageMap.get(resultString));
					throw new Exception();
				} else {
					final JSONObject jroot = new JSONObject(resultString);
					// An empty object {} counts as a failure.
					if (jroot.length() == 0) {
						throw new Exception();
					}
					final JSONObject jsonObject = new JSONObject(resultString);

					// Without a resultCode field, resultCode stays null; parseInt below then
					// throws, and the task fails with the description or the generic message.
					if (jsonObject.has("resultCode"))
						this.resultCode = jsonObject.getString("resultCode");

					// description is kept as errorMessage even on success, and on failure it
					// becomes the failure message.
					if (jsonObject.has("description")) {
						this.errorMessage = jsonObject.getString("description");
					}

					// 정상 처리 0 : 정상처리
					if (Integer.parseInt(this.resultCode) == 0) {
						this.items = (ArrayList<ResultData>) QnaListRequest.parseQnaList(jsonObject);
						if (this.onSuccess != null) {
							this.onSuccess.run();
						}
					} else if (Integer.parseInt(this.resultCode) == 99) {  // 세션만료
						BaseRequest.loggedIn = false;

						if(onSessionExpired != null) {
							onSessionExpired.run();
						}
					}else {
						throw new Exception();
					}
				}
			}
		} catch (final Exception e) {
			// Falls back to the generic message only when no more specific message was set
			// earlier.
			if (this.errorMessage == null) {
				this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.context);
			}
			if (this.onFailure != null) {
				this.onFailure.run();
			}
		}
	}
	@Override
	protected final void onPreExecute() {
		// LoadingDialog.showing is true while the dialog is up. It is reset if showing it fails.
		try {
			LoadingDialog.showing = true;
			this.progressDialog = new LoadingDialog(this.context);
			this.progressDialog.show();
		} catch (Exception e) {
			LoadingDialog.showing = false;

		}
	}
	/**
	 * Any exception while signing, posting or parsing is returned as its message. onPostExecute
	 * therefore receives either null, a parsed response, or a string that may match an
	 * ErrorCodeMap key.
	 */
	private String requestInBackground() {
		try {
			final JSONObject jsonRequest = request.buildSignedPayload();
			final String jsonResponse = JsonPoster.postJson(this.context,
					jsonRequest);
			return request.parseResponse(jsonResponse);
		} catch (final Exception e) {
			return e.getMessage();
		}
	}
}
