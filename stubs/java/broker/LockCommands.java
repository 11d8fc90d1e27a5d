// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Commands of the lock screen (the install reward, TENCENCOM, is in ActionCommands). */
final class LockCommands {
    private LockCommands() {
    }

    static void register(Map<String, Command> commands) {
        // MAINCNLST {startindex, endindex}: a page of the lock-screen ads (list "lockAds"), each
        // {index, title (the unlock points shown), type (action/mission), category (a
        // CategoryCodes code), point, info_image, useRatio, d_date, op_start, op_end, r_date,
        // status}, read by MainListRequest.parseCategories.
        commands.put("MAINCNLST", call -> {
            JSONArray page = call.store().page(call.store().list("lockAds"), call);
            JSONArray ads = new JSONArray();
            for (int i = 0; i < page.length(); i++) {
                ads.put(call.store().view(page.getJSONObject(i)));
            }
            return Reply.ok(ads);
        });
        // UNLOCK {index}: the user logged in on the device earns the unlock points (title) of that
        // lock-screen ad, once per ad; 99 when nobody is logged in.
        commands.put("UNLOCK", call -> {
            JSONObject account = call.store().account(call.userId());
            JSONObject ad = call.store().find("lockAds", "index", call.arg("index"));
            if (account == null) {
                return Reply.fail("99", "请先登录");
            }
            if (ad == null) {
                return Reply.fail("1", "广告不存在");
            }
            if (!call.store().once("unlock:" + ad.getString("index") + ":" + call.userId())) {
                return Reply.fail("1", "已领取过该广告的积分");
            }
            ActionCommands.add(account, "tPoint", Long.parseLong(ad.optString("title", "0")));
            return Reply.ok();
        });
    }
}
