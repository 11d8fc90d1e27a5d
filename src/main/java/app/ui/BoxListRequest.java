/*
 * Builds a request for the COMMAND_BOXLTRVIEW endpoint and turns the decoded reply into ReviewItem
 * objects. The constructor writes a REQUEST object into the inherited requestJson. A task such as
 * FriendListTask then calls the inherited buildSignedPayload and parseResponse, and passes the
 * decoded JSON to parseList. parseList is static and keeps no state between calls.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BoxListRequest extends BaseRequest {

	public static final class RequestParams {

		public FragmentActivity activity = null;

		public String index = null;

		String sortKey = "R";

		public String startIndex = null;
	}

	/**
	 * The second argument is never read; it only sets this public constructor apart from the
	 * private one.
	 */
	public BoxListRequest(RequestParams params, BoxListRequest ignored) {
		this(params);
	}

	private BoxListRequest(RequestParams params) {
		super(params.activity, UrlHelper
				.decrypt(CommandType.COMMAND_BOXLTRVIEW.value));
		// A JSONException while filling REQUEST is swallowed, so construction never fails, but
		// REQUEST is then left out.
		try {
			JSONObject request = new JSONObject();
			request.put("index", params.index);
			request.put("sortKey", params.sortKey);
			request.put("startindex", params.startIndex);
			// endindex is always sent as the string "10", whatever startIndex holds.
			request.put("endindex", Integer
					.toString(10));
			requestJson.put("REQUEST", request);
		} catch (JSONException e) {
		}
	}

	/**
	 * Returns null when RESPONSE is missing or a JSON error occurs before the list exists. A JSON
	 * error partway through the loop returns only the items parsed before it. Keys that are absent
	 * leave the ReviewItem's default values.
	 */
	public static ArrayList parseList(JSONObject result) {
		ArrayList list = null;
		try {
			if (result.has("RESPONSE")) {
				JSONArray array = result.getJSONArray("RESPONSE");
				if (array != null) {
					list = new ArrayList();
					for (int i = 0; i < array.length(); ++i) {
						ReviewItem item = new ReviewItem();
						// index is the item's position in the returned list; for example, the
						// first element parsed gets 0 and the third gets 2.
						item.index = list.size();
						JSONObject cursor = array.getJSONObject(i);
						if (cursor.has("r_idx")) {
							item.reviewIndex = cursor
									.getString("r_idx");
						}
						if (cursor.has("user_id")) {
							item.userId = cursor.getString("user_id");
						}
						if (cursor.has("user_nm")) {
							item.userName = cursor
									.getString("user_nm");
						}
						if (cursor.has("ismine")) {
							item.isMine = cursor.getString("ismine");
						}
						if (cursor.has("user_profil")) {
							item.userProfile = cursor
									.getString("user_profil");
						}
						if (cursor.has("commant")) {
							item.comment = cursor.getString("commant");
						}
						if (cursor.has("rt_count")) {
							item.rtCount = cursor.getString("rt_count");
						}
						if (cursor.has("reg_date")) {
							item.regDate = cursor.getString("reg_date");
						}
						if (cursor.has("hasph")) {
							item.hasPhoto = cursor.getString("hasph");
						}
						list.add(item);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
