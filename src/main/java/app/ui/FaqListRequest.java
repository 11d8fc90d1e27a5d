/*
 * Builds the FAQ list request from a start index and turns the server's RESPONSE array into
 * StringBundleParcel items.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaqListRequest extends BaseRequest {

    /**
     * The body becomes {"REQUEST": {"startindex": params.startIndex, "endindex": "10"}}, with
     * endindex fixed and sent as a string. A JSONException from a put is swallowed, and REQUEST is
     * then left out of requestJson.
     */
    public FaqListRequest(FaqListRequest.Params params) {
        super(params.user, UrlHelper.decrypt(CommandType.COMMAND_FAQLIST.value));
        try {
            JSONObject req = new JSONObject();
            req.put("startindex", params.startIndex);
            req.put("endindex", Integer.toString(10));
            requestJson.put("REQUEST", req);
        } catch (JSONException e) {
        }
    }

    /**
     * Each entry's index, head, body and date go to firstText, secondText, thirdText and
     * fourthText in that order, so body lands before date. A key absent from an entry leaves that
     * field unset. Returns null when RESPONSE is missing. It also returns null when any entry is
     * malformed, because the JSONException throws away the partly built list.
     */
    public static ArrayList parseList(JSONObject jsonObject) {
        try {
            if (jsonObject.has("RESPONSE")) {
                JSONArray array = jsonObject.getJSONArray("RESPONSE");
                if (array != null) {
                    ArrayList arrayList = new ArrayList();
                    array.length();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject leaf = array.getJSONObject(i);
                        StringBundleParcel bundle = new StringBundleParcel();
                        if (leaf.has("index")) {
                            bundle.firstText = leaf.getString("index");
                        }
                        if (leaf.has("head")) {
                            bundle.secondText = leaf.getString("head");
                        }
                        if (leaf.has("date")) {
                            bundle.fourthText = leaf.getString("date");
                        }
                        if (leaf.has("body")) {
                            bundle.thirdText = leaf.getString("body");
                        }
                        arrayList.add(bundle);
                    }
                    return arrayList;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final class Params {
        public Context user = null;
        public String startIndex = "0";
    }
}
