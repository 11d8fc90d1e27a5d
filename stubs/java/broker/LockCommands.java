// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.Map;

import org.json.JSONArray;

/** Commands of the lock screen. */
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
    }
}
