/*
 * Builds request objects for three server commands and parses their JSON replies. Each constructor
 * gives the base class a context and a URL from UrlHelper.decrypt on a CommandType value. Two of
 * the constructors then put a "REQUEST" object into the inherited requestJson. parseDetail reads
 * one "RESPONSE" element into a ProductDetail, and parseList gathers "listdata" strings from every
 * element. Both return null when the reply has no "RESPONSE" key or parsing throws JSONException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExchangeCommand extends BaseRequest {

    /**
     * This Activity-only form adds no "REQUEST" object, unlike the two constructors below.
     */
    public ExchangeCommand(Activity info) {
        super(info, UrlHelper.decrypt(CommandType.COMMAND_BOXEXGLST.value));
    }

    /**
     * Argument holder for the detail constructor; both fields start null and only that constructor
     * reads them.
     */
    public static final class ExchangeArgs {
        public Context session = null;
        public String index = null;
    }

    /**
     * Sends {"REQUEST":{"index":payload.index}}; JSONObject.put removes a key when given null, so
     * a null index yields an empty "REQUEST" object.
     */
    public ExchangeCommand(ExchangeArgs payload) {
        super(payload.session, UrlHelper.decrypt(CommandType.COMMAND_LNDEXPDTL.value));

        // On JSONException the request is left without a "REQUEST" entry and the error is dropped,
        // so the caller gets no sign of it.
        try {
            JSONObject request = new JSONObject();
            request.put("index", payload.index);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Takes its context from data.account and sends likeCount under "typeindex" and replyCount
     * under "search_key".
     */
    public ExchangeCommand(CountInfo data) {
        super(data.account, UrlHelper.decrypt(CommandType.COMMAND_REQPOST.value));

        try {
            JSONObject request = new JSONObject();
            request.put("typeindex", data.likeCount);
            request.put("search_key", data.replyCount);
            requestJson.put("REQUEST", request);
        } catch (JSONException e) {
            // ignore
        }
    }
    /**
     * Reads only element 0 of "RESPONSE": {"RESPONSE":[{"index":"7","title":"A"}]} gives a
     * ProductDetail with id "7", title "A" and every other field at its default, while a missing
     * key or an empty array returns null.
     */
    public static ProductDetail parseDetail(JSONObject json) {
        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {
                    if (0 < array.length()) {
                        ProductDetail detail = new ProductDetail();
                        JSONObject detailObj = array.getJSONObject(0);

                        // Each key is copied only when present, and getString turns numbers into
                        // text, so "index":7 is stored as "7".
                        if (detailObj.has("index"))
                            detail.id = detailObj.getString("index"); // id

                        if (detailObj.has("type"))
                            detail.code = detailObj.getString("type");

                        if (detailObj.has("title"))
                            detail.title = detailObj.getString("title");

                        if (detailObj.has("thumbnail"))
                            detail.description = detailObj.getString("thumbnail");

                        if (detailObj.has("info_image"))
                            detail.imageUrl = detailObj.getString("info_image");

                        // From here on, reply keys fill fields with other names, e.g. "op_start"
                        // fills category and "pdt_cnt" fills sellerName; readers of ProductDetail
                        // depend on this pairing.
                        if (detailObj.has("op_start"))
                            detail.category = detailObj.getString("op_start"); // op_start

                        if (detailObj.has("op_end"))
                            detail.subtitle = detailObj.getString("op_end"); // op_end

                        if (detailObj.has("pdt_idx"))
                            detail.remaining = detailObj.getString("pdt_idx"); // pdt_idx

                        if (detailObj.has("pdt_name"))
                            detail.deliveryType = detailObj.getString("pdt_name"); // pdt_name

                        if (detailObj.has("pdt_cnt"))
                            detail.sellerName = detailObj.getString("pdt_cnt"); // pdt_cnt

                        if (detailObj.has("pdt_price"))
                            detail.price = detailObj.getString("pdt_price"); // pdt_price

                        if (detailObj.has("pdt_start"))
                            detail.shippingFee = detailObj.getString("pdt_start"); // pdt_start

                        if (detailObj.has("pdt_step"))
                            detail.brand = detailObj.getString("pdt_step"); // pdt_step

                        if (detailObj.has("cmt"))
                            detail.category2 = detailObj.getString("cmt"); // cmt

                        if (detailObj.has("lke"))
                            detail.likeCount = detailObj.getString("lke");

                        if (detailObj.has("hasph"))
                            detail.status = detailObj.getString("hasph"); // hasph

                        if (detailObj.has("user_point"))
                            detail.option = detailObj.getString("user_point"); // user_point

                        if (detailObj.has("user_cash"))
                            detail.startDate = detailObj.getString("user_cash"); // user_cash

                        if (detailObj.has("d_date"))
                            detail.endDate = detailObj.getString("d_date"); // d_date

                        if (detailObj.has("r_date"))
                            detail.extra = detailObj.getString("r_date"); // r_date

                        if (detailObj.has("status"))
                            detail.extraInfo = detailObj.getString("status"); // status

                        if (detailObj.has("draw_count"))
                            detail.footer = detailObj.getString("draw_count"); // draw_count

                        // A non-array "image" value throws JSONException, which discards the whole
                        // detail and returns null.
                        if (detailObj.has("image")) {
                            JSONArray array2 = detailObj.getJSONArray("image");
                            // The array is sized to the reply, so an empty "image" array gives a
                            // zero-length images array rather than null.
                            String[] list = new String[array2.length()];

                            for (int k = 0; k < array2.length(); k++) {
                                list[k] = array2.getString(k);
                            }

                            detail.images = list;
                        }

                        return detail;
                    }
                }
            }

            return null;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Collects the "listdata" string of each element and skips elements without it, so
     * {"RESPONSE":[{"listdata":"a"},{}]} gives ["a"]; an empty array gives an empty list, and a
     * missing key or JSONException gives null.
     */
    public static ArrayList parseList(JSONObject json) {

        try {
            if (json.has("RESPONSE")) {
                JSONArray array = json.getJSONArray("RESPONSE");
                if (array != null) {

                    ArrayList list = new ArrayList();
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject listObj = array.getJSONObject(j);
                        if (listObj.has("listdata")) {
                            list.add(listObj.getString("listdata"));
                        }
                    }

                    return list;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
