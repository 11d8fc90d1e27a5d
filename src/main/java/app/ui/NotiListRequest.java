package app.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the notice list request. The request body and parsing match FaqListRequest; only the
 * command and the owning activity type differ.
 */
public final class NotiListRequest extends BaseRequest {

    public NotiListRequest(NotiListRequest.Params params) {
        // The command code is decrypted before it is passed to the base request.
        super(params.user, UrlHelper.decrypt(CommandType.COMMAND_NOTILIST.value));
        try {
            JSONObject req = new JSONObject();
            req.put("startindex", params.startIndex);
            // The end index is always "10" as a string, regardless of startIndex.
            req.put("endindex", Integer.toString(10));
            requestJson.put("REQUEST", req);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when RESPONSE is missing or on any JSONException. Absent keys leave bundle
     * fields unset. Date is stored in fourthText and body in thirdText.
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
