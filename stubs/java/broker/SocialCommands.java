// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of friends, notices and FAQs. A member's friends are the members who gave the member's
 * id as recommender (recommendID) at sign-up; their own recommendees are the second level. Members
 * are the list "accounts" and the seed's other members "members". Notices and FAQs are the lists
 * "notices" and "faqs" {index, head, date, body}, given newest first.
 */
final class SocialCommands {
    private SocialCommands() {
    }

    static void register(Map<String, Command> commands) {
        // VFRD {startindex, endindex}: a page of the user's friends, each with its own friends
        // (sec), the totals of both levels and the invite text (sms_message), read by parseFriends.
        commands.put("VFRD", call -> {
            if (call.store().account(call.userId()) == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONArray first = recommended(call.store(), call.userId());
            int second = 0;
            for (int i = 0; i < first.length(); i++) {
                second += recommended(call.store(), first.getJSONObject(i).getString("user_id")).length();
            }
            JSONArray page = call.store().page(first, call);
            JSONArray friends = new JSONArray();
            for (int i = 0; i < page.length(); i++) {
                JSONObject friend = friend(call.store(), page.getJSONObject(i));
                JSONArray theirs = recommended(call.store(), page.getJSONObject(i).getString("user_id"));
                JSONArray sec = new JSONArray();
                for (int j = 0; j < theirs.length(); j++) {
                    sec.put(friend(call.store(), theirs.getJSONObject(j)));
                }
                friends.put(friend.put("sec", sec));
            }
            return Reply.ok(new JSONObject().put("fir", friends).put("first_count", String.valueOf(first.length()))
                    .put("second_cnt", String.valueOf(second))
                    .put("sms_message", "我在用PointMe锁屏赚积分，注册时推荐人填写 " + call.userId() + " 一起来赚吧！"));
        });
        // VFUINF {user_id}: a member's profile (no password), read by parseParcelableInfo.
        commands.put("VFUINF", call -> {
            if (call.store().account(call.userId()) == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject member = member(call.store(), call.arg("user_id"));
            if (member == null) {
                return Reply.fail("1", "用户不存在");
            }
            JSONObject info = call.store().view(member);
            info.remove("user_pw");
            return Reply.ok(info);
        });
        // NOTILIST and FAQLIST {startindex, endindex}: a page of the notices or FAQs.
        commands.put("NOTILIST", call -> Reply.ok(call.store().page(newestFirst(call.store().list("notices"), "date"), call)));
        commands.put("FAQLIST", call -> Reply.ok(call.store().page(newestFirst(call.store().list("faqs"), "date"), call)));
    }

    /** A copy of the entries sorted by their date key, newest first (dates sort as text). */
    static JSONArray newestFirst(JSONArray entries, String key) {
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            sorted.add(entries.optJSONObject(i));
        }
        sorted.sort(Comparator.comparing((JSONObject entry) -> entry.optString(key)).reversed());
        return new JSONArray(sorted);
    }

    /** The member with this id among "accounts" and "members", or null. */
    static JSONObject member(Store store, String userId) {
        JSONObject member = store.account(userId);
        return member != null ? member : store.find("members", "user_id", userId);
    }

    /** Every member of "accounts" and "members". */
    static JSONArray members(Store store) {
        JSONArray all = new JSONArray();
        for (String list : new String[] {"accounts", "members"}) {
            for (int i = 0; i < store.list(list).length(); i++) {
                all.put(store.list(list).opt(i));
            }
        }
        return all;
    }

    /** The members who gave userId as their recommender. */
    private static JSONArray recommended(Store store, String userId) {
        JSONArray all = members(store);
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (userId.equals(all.optJSONObject(i).optString("recommendID"))) {
                found.put(all.opt(i));
            }
        }
        return found;
    }

    /**
     * A friend row. The app loads a friend's picture only when its URL has text after "user_id=",
     * so a member without a picture gets that key empty.
     */
    private static JSONObject friend(Store store, JSONObject member) throws JSONException {
        String profil = member.optString("profil");
        String picture = store.imageUrl(profil.isEmpty() ? "img/profile.png" : profil) + "?user_id="
                + (profil.isEmpty() ? "" : member.getString("user_id"));
        return new JSONObject().put("user_id", member.getString("user_id")).put("user_name", member.optString("name"))
                .put("user_profil", picture).put("user_regist", member.optString("r_date"));
    }
}
