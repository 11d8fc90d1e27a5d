/*
 * Builds the request for one page of comments and turns the server reply into ParcelSummary
 * entries. The constructor passes the endpoint from UrlHelper.decrypt to BaseRequest. It then
 * nests cindex, startindex and endindex under "REQUEST" in requestJson. parseCommentList reads the
 * "RESPONSE" array of the reply and maps each element's keys onto ParcelSummary fields, which
 * CommentAdapter later displays.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentListRequest extends BaseRequest {

    public static final class Params {
        public Context activity = null;
        public String cIndex = null;
        public String startIndex = null;
    }

    /**
     * The second argument is ignored; this only delegates to the private constructor.
     */
    public CommentListRequest(Params params, CommentListRequest ignored) {
        this(params);
    }

    private CommentListRequest(Params params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_CFSCTS.value));
        try {
            JSONObject root = new JSONObject();
            root.put("cindex", params.cIndex);
            root.put("startindex", params.startIndex);
            // endindex is always the string "10", whatever startindex is.
            root.put("endindex", Integer.toString(10));
            this.requestJson.put("REQUEST", root);
        } catch (JSONException e) {
        }
    }

    public static ArrayList parseCommentList(JSONObject src) {
        try {
            JSONArray response;
            // A reply without RESPONSE gives null, not an empty list, so callers must handle null.
            // A RESPONSE that is not an array throws and also ends in null.
            if (!src.has("RESPONSE") || (response = src.getJSONArray("RESPONSE")) == null) {
                return null;
            }
            ArrayList<ParcelSummary> result = new ArrayList<ParcelSummary>();
            for (int i = 0; i < response.length(); i++) {
                ParcelSummary item = new ParcelSummary();
                JSONObject js = response.getJSONObject(i);
                // Each key is copied only if present, so an absent key leaves that field at its
                // default.
                if (js.has("index")) item.kind = js.getString("index");
                if (js.has("user_id")) item.title = js.getString("user_id");
                if (js.has("user_nm")) item.body = js.getString("user_nm");
                if (js.has("user_profil")) item.date = js.getString("user_profil");
                if (js.has("commant")) item.author = js.getString("commant");
                if (js.has("reg_date")) item.link = js.getString("reg_date");

                result.add(item);
            }
            return result;
        } catch (JSONException e1) {
            // One malformed element fails the whole parse, and the entries already built are
            // discarded.
            e1.printStackTrace();
        }
        return null;
    }
}
