/*
 * Builds the request for one page of Q&A entries and parses the matching response. The constructor
 * hands the activity and a command URL to BaseRequest. It then nests index, startindex and
 * endindex under a REQUEST key in the inherited requestJson. parseQnaList turns the RESPONSE array
 * into ResultData objects, copying only the keys each element carries.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QnaListRequest extends BaseRequest {
	
	public static final class Params {

		public FragmentActivity activity = null;

		public String index = "";
		
		public String startIndex = "0";
		
	}

	public QnaListRequest(Params params){
		super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXLTQSN.value));
		
		try {
			JSONObject request = new JSONObject();
			request.put("index", params.index);
			request.put("startindex", params.startIndex);
			// endindex is always sent as the string "10", whatever startIndex holds.
			request.put("endindex", Integer.toString(10));
			
			requestJson.put("REQUEST", request);
			
		} catch (JSONException e) { }
		
	}
	
	/**
	 * Returns null when RESPONSE is missing or a JSONException occurs, for example when an element
	 * is not an object. An empty array gives an empty list. A key missing from an element leaves
	 * that ResultData field at its default.
	 */
	public static ArrayList<ResultData> parseQnaList(JSONObject response){
		
		try {
			
			if(response.has("RESPONSE")){
				JSONArray array = response.getJSONArray("RESPONSE");
				
				if(array!=null){
				
					ArrayList<ResultData> items = new ArrayList<ResultData>();

					for(int i = 0; i <array.length(); i++){

						ResultData entry = new ResultData();
						JSONObject item = array.getJSONObject(i);
						if(item.has("index")) entry.index = item.getString("index");
						if(item.has("c_idx")) entry.categoryIndex = item.getString("c_idx");
						if(item.has("user_id")) entry.userId = item.getString("user_id");
						if(item.has("user_name")) entry.userName = item.getString("user_name");
						if(item.has("ismine")) entry.isMine = item.getString("ismine");								
						if(item.has("status")) entry.status = item.getString("status");								
						if(item.has("title")) entry.title = item.getString("title");
						if(item.has("content")) entry.content = item.getString("content");
						if(item.has("answer")) entry.answer = item.getString("answer");
						if(item.has("ask_date")) entry.askDate = item.getString("ask_date");
						if(item.has("answer_date")) entry.answerDate = item.getString("answer_date");
						items.add(entry);

					}

					return items;
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
		
	}	

}
