// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the ad actions (list "actions": install A001, run A002, link A004, view A005; the
 * banners of the action list in "actionBanners"), the like of an action or mission (GPLIKE) and
 * the ad-wall points (TENCENCOM). An action keeps who liked it in "likers" and who was credited
 * for it in "doers", with the date in "doneDates" {user: date}; status goes out as "c" to a user
 * it was credited to.
 */
final class ActionCommands {
    private ActionCommands() {
    }

    static void register(Map<String, Command> commands) {
        // ACTIONLIST {work_type ("0000" all), startindex, endindex, banner Y/N}: RESPONSE [{act:
        // [row], banner: [{index, thumbnail, type}]}], read by ApiRequest.parseActionList.
        commands.put("ACTIONLIST", call -> Reply.ok(call.store().typedPage(call, "actions", "actionBanners", "act", row -> view(call, row))));
        // ACTIONVIEW {index, work_type}: RESPONSE [action] with image[], question, answer,
        // quiz{exampleN}, act_url, target, hasph and hasdone; read by ApiRequest.parseProductItem.
        commands.put("ACTIONVIEW", call -> {
            JSONObject action = call.store().find("actions", "index", call.arg("index"));
            return action == null ? Reply.fail("1", "活动不存在") : Reply.ok(new JSONArray().put(view(call, action)));
        });
        // ACTIONCHK {index, work_type}: credits the action's points to the user, once.
        commands.put("ACTIONCHK", call -> {
            JSONObject action = call.store().find("actions", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            } else if (action == null || !action.optString("type").equals(call.arg("work_type"))) {
                return Reply.fail("1", "活动不存在");
            } else if (contains(action.optJSONArray("doers"), call.userId())) {
                return Reply.fail("1", "您已经领取过该活动的积分");
            }
            addDoer(action, call.userId());
            add(account, "tPoint", Long.parseLong(action.optString("point", "0")));
            return Reply.ok();
        });
        // GPLIKE {index, r_type}: the user likes the action or mission with that index, once:
        // recom +1 and the user added to its likers.
        commands.put("GPLIKE", call -> {
            JSONObject entry = call.store().find("actions", "index", call.arg("index"));
            if (entry == null) {
                entry = call.store().find("missions", "index", call.arg("index"));
            }
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            } else if (entry == null) {
                return Reply.fail("1", "内容不存在");
            } else if (contains(entry.optJSONArray("likers"), call.userId())) {
                return Reply.fail("1", "您已经赞过了");
            }
            append(entry, "likers", call.userId());
            entry.put("recom", Integer.toString(entry.optInt("recom") + 1));
            return Reply.ok();
        });
        // TENCENCOM {compoint}: the ad-wall (or app install) points, credited to the user.
        commands.put("TENCENCOM", call -> {
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            } else if (!call.arg("compoint").matches("[1-9][0-9]{0,5}")) {
                return Reply.fail("1", "积分无效");
            }
            add(account, "tPoint", Long.parseLong(call.arg("compoint")));
            return Reply.ok();
        });
    }

    /** An action as it goes out: status "c", hasdone and hasph for the caller, no inner lists. */
    private static JSONObject view(Call call, JSONObject action) throws JSONException {
        JSONObject out = call.store().view(action);
        boolean done = contains(action.optJSONArray("doers"), call.userId());
        out.put("hasph", contains(action.optJSONArray("likers"), call.userId()) ? "Y" : "N");
        out.put("hasdone", done ? "Y" : "N");
        if (done) {
            out.put("status", "c");
        }
        out.remove("likers");
        out.remove("doers");
        out.remove("doneDates");
        return out;
    }

    static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && value != null && i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static void append(JSONObject entry, String key, String value) throws JSONException {
        if (!entry.has(key)) {
            entry.put(key, new JSONArray());
        }
        entry.getJSONArray(key).put(value);
    }

    /** Adds the user to the entry's doers and keeps the date in its doneDates {user: date}. */
    static void addDoer(JSONObject entry, String user) throws JSONException {
        append(entry, "doers", user);
        if (!entry.has("doneDates")) {
            entry.put("doneDates", new JSONObject());
        }
        entry.getJSONObject("doneDates").put(user, LocalDateTime.now().format(Store.DATE));
    }

    /** Adds delta to an account balance kept as a decimal string (tPoint, tCash). */
    static void add(JSONObject account, String key, long delta) throws JSONException {
        account.put(key, Long.toString(Long.parseLong(account.optString(key, "0")) + delta));
    }
}
