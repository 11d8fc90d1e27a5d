// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the boxes (list "boxes", banners in "boxBanners"): a box holds its products "pdt",
 * each with options "opn" {idx, name, cnt (stock), price}, the users who liked it ("likers") and
 * how many were sold ("sold"). Reviews ("boxReviews") and questions ("boxQuestions") are kept per
 * box with their author; purchases ("boxOrders") with their buyer.
 */
final class BoxCommands {
    private BoxCommands() {
    }

    static void register(Map<String, Command> commands) {
        // BOXLST {box_type, startindex, endindex, banner Y/N}: RESPONSE [{box: [row]}, {banner:
        // [{index, thumbnail, type}]}], read by ApiRequest.parseBoxList.
        commands.put("BOXLST", call -> {
            JSONArray page = call.store().page(call.store().list("boxes"), call);
            JSONArray rows = new JSONArray();
            for (int i = 0; i < page.length(); i++) {
                rows.put(view(call, page.getJSONObject(i)));
            }
            JSONArray response = new JSONArray().put(new JSONObject().put("box", rows));
            if ("Y".equals(call.arg("banner"))) {
                response.put(new JSONObject().put("banner", call.store().view(new JSONObject().put("b", call.store().list("boxBanners"))).get("b")));
            }
            return Reply.ok(response);
        });
        // BOXDTL {index}: RESPONSE [box with can_buy, hasbuy, image[] and pdt[{idx, name, thumbnail,
        // opn[{idx, name, cnt, price}]}]], read by ApiRequest.parseProductList.
        commands.put("BOXDTL", call -> {
            JSONObject box = call.store().find("boxes", "index", call.arg("index"));
            if (box == null) {
                return Reply.fail("1", "宝箱不存在");
            }
            JSONObject detail = view(call, box);
            detail.put("can_buy", stock(box) > 0 ? "Y" : "N");
            detail.put("hasbuy", call.userId() != null && order(call, box) != null ? "Y" : "N");
            return Reply.ok(new JSONArray().put(detail));
        });
        // BOXRCD {index}: the user likes the box, once.
        commands.put("BOXRCD", call -> {
            JSONObject box = call.store().find("boxes", "index", call.arg("index"));
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            if (box == null || has(box.optJSONArray("likers"), call.userId())) {
                return Reply.fail("1", box == null ? "宝箱不存在" : "已经赞过了");
            }
            box.put("likers", box.optJSONArray("likers") == null ? new JSONArray() : box.getJSONArray("likers"));
            box.getJSONArray("likers").put(call.userId());
            return Reply.fail("0", "谢谢您的赞！");
        });
        // BOXLTRVIEW {index, sortKey, startindex, endindex}: the box's reviews, newest first, with
        // ismine Y for the user's own.
        commands.put("BOXLTRVIEW", call -> Reply.ok(ofBox(call, "boxReviews")));
        // BOXRGRVIEW {index, commant}: the user reviews the box.
        commands.put("BOXRGRVIEW", call -> add(call, "boxReviews", "r_idx", new JSONObject()
                .put("commant", call.arg("commant")).put("rt_count", "0").put("hasph", "N")));
        // BOXDELRVIEW {index, r_idx}: deletes a review; only its author may.
        commands.put("BOXDELRVIEW", call -> remove(call, "boxReviews", "r_idx", call.arg("r_idx"), false));
        // BOXLTQSN {index, startindex, endindex}: the box's questions, newest first.
        commands.put("BOXLTQSN", call -> Reply.ok(ofBox(call, "boxQuestions")));
        // BOXRGQSN {index, category, title, content, device_name}: the user asks about the box.
        commands.put("BOXRGQSN", call -> add(call, "boxQuestions", "c_idx", new JSONObject()
                .put("title", call.arg("title")).put("content", call.arg("content")).put("status", "N")
                .put("answer", "").put("answer_date", "")));
        // BOXDELQSN {c_idx}: deletes a question; only its author may, and only before it is answered.
        commands.put("BOXDELQSN", call -> remove(call, "boxQuestions", "c_idx", call.arg("c_idx"), true));
        // BOXCHK {index, order "pdtIdx,optIdx,count", devindex}: buys count of the option with the
        // user's points, for delivery to one of the user's addresses. The stock goes down, the
        // points are taken; refused when either is short. RESPONSE [{b_code}].
        commands.put("BOXCHK", call -> {
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject box = call.store().find("boxes", "index", call.arg("index"));
            JSONObject address = DeliveryCommands.address(call, call.arg("devindex"));
            String[] order = call.arg("order").split(",");
            JSONObject product = box == null || order.length < 3 ? null : find(box.getJSONArray("pdt"), "idx", order[0]);
            JSONObject option = product == null ? null : find(product.getJSONArray("opn"), "idx", order[1]);
            int count = option == null ? 0 : number(order[2]);
            if (option == null || count < 1) {
                return Reply.fail("1", "请选择要购买的商品");
            }
            if (address == null) {
                return Reply.fail("1", "请选择收货地址");
            }
            if (number(option.getString("cnt")) < count) {
                return Reply.fail("1", "库存不足");
            }
            long cost = (long) count * number(option.getString("price"));
            long points = Long.parseLong(account.optString("tPoint", "0"));
            if (points < cost) {
                return Reply.fail("1", "积分不足");
            }
            account.put("tPoint", String.valueOf(points - cost));
            option.put("cnt", String.valueOf(number(option.getString("cnt")) - count));
            box.put("sold", String.valueOf(number(box.optString("sold")) + count));
            JSONArray orders = call.store().list("boxOrders");
            String code = "B" + (orders.length() + 1);
            orders.put(new JSONObject().put("b_code", code).put("index", box.getString("index"))
                    .put("user_id", call.userId()).put("rmn_point", account.getString("tPoint")).put("status", "R")
                    .put("dlvr_name", address.getString("devname")).put("dlvr_cell", address.getString("devphonenum"))
                    .put("dlvr_addres", address.getString("devseoung") + " " + address.getString("devsi") + " "
                            + address.getString("devgun") + " " + address.getString("devaddrdetail"))
                    .put("pdt", new JSONArray().put(new JSONObject().put("idx", product.getString("idx"))
                            .put("name", product.getString("name") + " " + option.getString("name"))
                            .put("thumbnail", product.getString("thumbnail")).put("by_cnt", String.valueOf(count))
                            .put("price", option.getString("price")).put("status", "R"))));
            return Reply.ok(new JSONArray().put(new JSONObject().put("b_code", code)));
        });
        // BOXRESULT {b_code}: one purchase of the user, with the box's title, thumbnail and seller
        // comment (selrcmt), the points left after it and the delivery address.
        commands.put("BOXRESULT", call -> {
            JSONObject order = call.store().find("boxOrders", "b_code", call.arg("b_code"));
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            if (order == null || !order.getString("user_id").equals(call.userId())) {
                return Reply.fail("1", "没有这笔订单");
            }
            JSONObject box = call.store().find("boxes", "index", order.getString("index"));
            JSONObject result = call.store().view(order);
            JSONObject shown = call.store().view(box);
            for (String key : new String[] {"type", "title", "thumbnail", "selrcmt"}) {
                result.put(key, shown.opt(key));
            }
            return Reply.ok(new JSONArray().put(result));
        });
    }

    /** A box as the list and the detail send it: cmt, recom, hasph and useRatio computed. */
    private static JSONObject view(Call call, JSONObject box) throws JSONException {
        JSONObject row = call.store().view(box);
        JSONArray likers = box.optJSONArray("likers");
        row.remove("likers");
        int sold = number(box.optString("sold"));
        row.put("recom", String.valueOf(likers == null ? 0 : likers.length()));
        row.put("hasph", has(likers, call.userId()) ? "Y" : "N");
        int reviews = 0;
        JSONArray all = call.store().list("boxReviews");
        for (int i = 0; i < all.length(); i++) {
            reviews += all.getJSONObject(i).getString("index").equals(box.getString("index")) ? 1 : 0;
        }
        row.put("cmt", String.valueOf(reviews));
        row.put("useRatio", String.valueOf(sold + stock(box) == 0 ? 0 : 100 * sold / (sold + stock(box))));
        return row;
    }

    private static int stock(JSONObject box) throws JSONException {
        int stock = 0;
        JSONArray products = box.getJSONArray("pdt");
        for (int i = 0; i < products.length(); i++) {
            JSONArray options = products.getJSONObject(i).getJSONArray("opn");
            for (int j = 0; j < options.length(); j++) {
                stock += number(options.getJSONObject(j).getString("cnt"));
            }
        }
        return stock;
    }

    private static JSONObject order(Call call, JSONObject box) throws JSONException {
        JSONArray orders = call.store().list("boxOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("index").equals(box.getString("index")) && order.getString("user_id").equals(call.userId())) {
                return order;
            }
        }
        return null;
    }

    /** The entries of a list (reviews, questions) about the box "index", newest first, paged. */
    private static JSONArray ofBox(Call call, String list) throws JSONException {
        JSONArray all = call.store().list(list);
        JSONArray mine = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject entry = all.getJSONObject(i);
            if (entry.getString("index").equals(call.arg("index"))) {
                mine.put(call.store().view(entry).put("ismine", entry.getString("user_id").equals(call.userId()) ? "Y" : "N"));
            }
        }
        return call.store().page(mine, call);
    }

    private static JSONObject add(Call call, String list, String key, JSONObject entry) throws JSONException {
        JSONObject account = call.store().account(call.userId());
        if (account == null) {
            return Reply.fail("99", "请先登录");
        }
        if (call.store().find("boxes", "index", call.arg("index")) == null || (call.arg("commant") + call.arg("content")).trim().isEmpty()) {
            return Reply.fail("1", "请输入内容");
        }
        JSONArray all = call.store().list(list);
        String now = LocalDateTime.now().format(Store.DATE);
        all.put(entry.put(key, String.valueOf(all.length() + 1)).put("index", call.arg("index"))
                .put("user_id", call.userId()).put("user_nm", account.optString("name")).put("user_name", account.optString("name"))
                .put("user_profil", account.optString("profil")).put("reg_date", now).put("ask_date", now));
        return Reply.ok();
    }

    private static JSONObject remove(Call call, String list, String key, String value, boolean unanswered) throws JSONException {
        JSONObject entry = call.store().find(list, key, value);
        if (call.userId() == null) {
            return Reply.fail("99", "请先登录");
        }
        if (entry == null || !entry.getString("user_id").equals(call.userId())) {
            return Reply.fail("1", "只能删除自己的内容");
        }
        if (unanswered && "Y".equals(entry.optString("status"))) {
            return Reply.fail("1", "已回复的提问不能删除");
        }
        JSONArray all = call.store().list(list);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i) == entry) {
                all.remove(i);
            }
        }
        return Reply.ok();
    }

    static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean has(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
