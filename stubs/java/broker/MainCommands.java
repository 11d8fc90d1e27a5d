// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the main screen: the members' rankings and the user's timeline. The timeline is
 * what the user took part in, read from the other commands' state (the actions and missions that
 * list the user among their "doers", dated by their "doneDates", the user's "boxOrders" and
 * "landHistory") and the seed's "timeline" {user_id, mode "system", title, comments, point, cash,
 * r_date}.
 */
final class MainCommands {
    private MainCommands() {
    }

    static void register(Map<String, Command> commands) {
        // MAINTTINFO {pendindex, cendindex, ...}: the first pendindex members by tPoint ("point")
        // and the first cendindex by tCash ("cash"), each {point, rank, thumbnail, name, city};
        // with a user logged in, also the user's account (parseMainView).
        commands.put("MAINTTINFO", call -> {
            JSONObject account = call.store().account(call.userId());
            JSONObject info = account == null ? new JSONObject() : call.store().view(account);
            info.remove("user_pw");
            return Reply.ok(info.put("point", ranking(call, "tPoint", call.arg("pendindex")))
                    .put("cash", ranking(call, "tCash", call.arg("cendindex"))));
        });
        // TIMELINE {startindex, endindex, mode}: a page of the user's timeline, newest first, each
        // {idx, index, mode, type, title, thumbnail, comments, point, cash, r_date, ...}; mode lists
        // the kinds wanted ("action;mission;box;land"), "0000" means all.
        commands.put("TIMELINE", call -> {
            if (call.store().account(call.userId()) == null) {
                return Reply.fail("99", "请先登录");
            }
            String mode = call.arg("mode");
            JSONArray all = new JSONArray();
            for (JSONObject entry : entries(call)) {
                if ("0000".equals(mode) || (";" + mode + ";").contains(";" + entry.getString("mode") + ";")) {
                    all.put(call.store().view(entry));
                }
            }
            return Reply.ok(call.store().page(SocialCommands.newestFirst(all, "r_date"), call));
        });
    }

    private static JSONArray ranking(Call call, String key, String count) throws JSONException {
        JSONArray all = SocialCommands.members(call.store());
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            sorted.add(all.getJSONObject(i));
        }
        sorted.sort(Comparator.comparingLong((JSONObject member) -> Long.parseLong(member.optString(key, "0"))).reversed());
        JSONArray ranks = new JSONArray();
        int size = count.isEmpty() ? 5 : Integer.parseInt(count);
        for (int i = 0; i < sorted.size() && i < size; i++) {
            JSONObject member = sorted.get(i);
            String profil = member.optString("profil");
            ranks.put(new JSONObject().put("point", member.optString(key, "0")).put("rank", String.valueOf(i + 1))
                    .put("thumbnail", call.store().imageUrl(profil.isEmpty() ? "img/profile.png" : profil))
                    .put("name", member.optString("name")).put("city", member.optString("city")));
        }
        return ranks;
    }

    /** Every timeline entry of the user; entries whose source keeps no date are dated now. */
    private static List<JSONObject> entries(Call call) throws JSONException {
        List<JSONObject> entries = new ArrayList<>();
        String user = call.userId();
        String now = LocalDateTime.now().format(Store.DATE);
        for (String list : new String[] {"actions", "missions"}) {
            JSONArray items = call.store().list(list);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (doneBy(item.optJSONArray("doers"), user)) {
                    JSONObject dates = item.optJSONObject("doneDates");
                    entries.add(entry(list.equals("actions") ? "action" : "mission", item.getString("index"), item.getString("index"),
                            item.optString("type"), item.optString("title"), item.optString("thumbnail"),
                            item.optString("point", "0"), dates == null ? now : dates.optString(user, now)));
                }
            }
        }
        JSONArray orders = call.store().list("boxOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONObject box = call.store().find("boxes", "index", order.optString("index"));
            if (user.equals(order.optString("user_id")) && box != null) {
                JSONObject product = order.getJSONArray("pdt").getJSONObject(0);
                long spent = Long.parseLong(product.optString("price", "0")) * Long.parseLong(product.optString("by_cnt", "1"));
                entries.add(entry("box", order.getString("b_code"), box.getString("index"), box.optString("type"),
                        box.optString("title"), box.optString("thumbnail"), String.valueOf(-spent), order.optString("reg_date", now)));
            }
        }
        JSONArray history = call.store().list("landHistory");
        for (int i = 0; i < history.length(); i++) {
            JSONObject record = history.getJSONObject(i);
            if (user.equals(record.optString("user_id"))) {
                entries.add(entry("land", record.getString("index"), record.getString("index"), record.optString("type"),
                        record.optString("title"), record.optString("thumbnail"), "-" + record.optString("cost", "0"),
                        record.optString("reg_date", now)));
            }
        }
        JSONArray seeded = call.store().list("timeline");
        for (int i = 0; i < seeded.length(); i++) {
            if (user.equals(seeded.getJSONObject(i).optString("user_id"))) {
                entries.add(seeded.getJSONObject(i));
            }
        }
        return entries;
    }

    private static boolean doneBy(JSONArray doers, String user) {
        for (int i = 0; doers != null && i < doers.length(); i++) {
            if (user.equals(doers.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject entry(String mode, String idx, String index, String type, String title, String thumbnail,
            String point, String date) throws JSONException {
        return new JSONObject().put("mode", mode).put("idx", idx).put("index", index).put("type", type)
                .put("title", title).put("thumbnail", thumbnail).put("point", point)
                // An action's reward also as cash: the joined item shows an action's cash (ProductActivity).
                .put("cash", mode.equals("action") ? point : "0")
                .put("comments", COMMENTS.get(mode)).put("r_date", date);
    }

    private static final Map<String, String> COMMENTS = Map.of("action", "参与广告活动", "mission", "完成任务",
            "box", "兑换点宝箱", "land", "参与泡泡乐园");
}
