/*
 * Builds a paged list request and parses its reply into DianboxItem objects. The constructor puts
 * c_code, startindex and endindex from Params into a REQUEST object inside the inherited
 * requestJson. parseResponse then maps each RESPONSE entry onto a new DianboxItem.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list request; the command name comes from UrlHelper.decrypt, and both indices are sent as
 * strings.
 */
public final class DianboxListRequest extends BaseRequest {
    /**
     * Holds the list from the most recent parse that found RESPONSE.
     */
    private ArrayList<DianboxItem> items;

    public static final class Params {
        public FragmentActivity activity = null;
        public String endIndex = "";
        /**
         * Package-private, so only classes in app.ui can set the c_code value.
         */
        String code = "";
        public String startIndex = "";
    }

    public DianboxListRequest(Params params) {
        super(params.activity, UrlHelper.decrypt(CommandType.COMMAND_BOXEXGHIS.value));
        // Any exception here is swallowed; REQUEST is then left out of requestJson, since it is
        // put only after all three fields are set.
        try {
            JSONObject request = new JSONObject();
            request.put("c_code", params.code);
            request.put("startindex", params.startIndex);
            request.put("endindex", params.endIndex);
            requestJson.put("REQUEST", request);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null on a JSON error. When RESPONSE is absent it returns the previous items, which
     * is null on the first call. A missing key leaves that DianboxItem field unset.
     */
    public final ArrayList parseResponse(JSONObject response) {
        JSONArray jsonArray;
        try {
            // getJSONArray throws JSONException if RESPONSE is not an array, and the catch turns
            // that into a null return.
            if (response.has("RESPONSE") && (jsonArray = response.getJSONArray("RESPONSE")) != null) {
                this.items = new ArrayList<>();
                // An empty RESPONSE array yields an empty list, not null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    DianboxItem missionItem = new DianboxItem();
                    // Keys map to fields by position: c_code to id, index to title, name to
                    // imageUrl, thumbnail to description, req_point to reward, ext_point to
                    // status, status to extra1 and regdate to extra2.
                    if (entry.has("c_code")) {
                        missionItem.id = entry.getString("c_code");
                    }
                    if (entry.has("index")) {
                        missionItem.title = entry.getString("index");
                    }
                    if (entry.has("name")) {
                        missionItem.imageUrl = entry.getString("name");
                    }
                    if (entry.has("thumbnail")) {
                        missionItem.description = entry.getString("thumbnail");
                    }
                    if (entry.has("req_point")) {
                        missionItem.reward = entry.getString("req_point");
                    }
                    if (entry.has("ext_point")) {
                        missionItem.status = entry.getString("ext_point");
                    }
                    if (entry.has("status")) {
                        missionItem.extra1 = entry.getString("status");
                    }
                    if (entry.has("regdate")) {
                        missionItem.extra2 = entry.getString("regdate");
                    }
                    this.items.add(missionItem);
                }
            }
            return this.items;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
