// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the missions (list "missions": typing M001, OX M002, photo M003, vote M004) and of
 * the photo missions' snapshots (list "snapshots") and their comments (list "snapComments"). A
 * mission keeps who liked it in "likers" (GPLIKE, ActionCommands) and who finished it in "doers",
 * with the date in "doneDates".
 */
final class MissionCommands {
    private MissionCommands() {
    }

    static void register(Map<String, Command> commands) {
        // MISLST {work_type ("0000" all), startindex, endindex, banner Y/N}: RESPONSE [{mis: [row],
        // banner: [{index, thumbnail, type}]}], read by Request.parseAdvertisements.
        commands.put("MISLST", call -> Reply.ok(call.store().typedPage(call, "missions", "missionBanners", "mis", row -> view(call, row))));
        // MISDTL {index, work_type}: RESPONSE [mission] with image[], question, answer, oxQz[],
        // quiz{exampleN}, hasph and hasdone for the user; read by Request.parseEvents.
        commands.put("MISDTL", call -> {
            JSONObject mission = call.store().find("missions", "index", call.arg("index"));
            if (mission == null) {
                return Reply.fail("1", "任务不存在");
            }
            return Reply.ok(new JSONArray().put(view(call, mission)));
        });
        // MISIONCHK {index, work_type, result, recode}: records the attempt in "missionChecks";
        // result "true" credits the mission's points to the user once.
        commands.put("MISIONCHK", call -> {
            JSONObject mission = call.store().find("missions", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            } else if (mission == null) {
                return Reply.fail("1", "任务不存在");
            } else if ("C".equalsIgnoreCase(mission.optString("status")) || "100".equals(mission.optString("procnt"))) {
                return Reply.fail("1", "该任务已结束");
            } else if (contains(mission.optJSONArray("doers"), call.userId())) {
                return Reply.fail("1", "您已完成该任务");
            }
            call.store().list("missionChecks").put(new JSONObject().put("index", call.arg("index"))
                    .put("user_id", call.userId()).put("result", call.arg("result")).put("recode", call.arg("recode")));
            if ("true".equals(call.arg("result"))) {
                ActionCommands.addDoer(mission, call.userId());
                account.put("tPoint", Long.toString(Long.parseLong(account.optString("tPoint", "0"))
                        + Long.parseLong(mission.optString("point", "0"))));
            }
            return Reply.ok();
        });
        // MISCFSLT {index, startindex, endindex, sortKey}: the mission's snapshots, newest first,
        // each {cindex, user{index,id,name,profil}, snapTitle, snapContent, snapShot, recom, read
        // (its comment count), reg_date}; read by CommentListRequest2.parseComments.
        commands.put("MISCFSLT", call -> {
            JSONArray mine = new JSONArray();
            JSONArray snapshots = call.store().list("snapshots");
            for (int i = snapshots.length() - 1; i >= 0; i--) {
                if (snapshots.getJSONObject(i).optString("index").equals(call.arg("index"))) {
                    mine.put(snapshots.getJSONObject(i));
                }
            }
            JSONArray rows = new JSONArray();
            JSONArray page = call.store().page(mine, call);
            for (int i = 0; i < page.length(); i++) {
                rows.put(snapshot(call, page.getJSONObject(i)));
            }
            return Reply.ok(rows);
        });
        // MISCFSDT {cindex}: RESPONSE [snapshot] plus hasph and ismine; ApiRequest.parseParcelRecord.
        commands.put("MISCFSDT", call -> {
            JSONObject snap = call.store().find("snapshots", "cindex", call.arg("cindex"));
            return snap == null ? Reply.fail("1", "作品不存在") : Reply.ok(new JSONArray().put(snapshot(call, snap)
                    .put("ismine", snap.getJSONObject("user").optString("id").equals(call.userId()) ? "Y" : "N")));
        });
        // MISCFSRCD {cindex}: the user likes the snapshot, once.
        commands.put("MISCFSRCD", call -> {
            JSONObject snap = call.store().find("snapshots", "cindex", call.arg("cindex"));
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            } else if (snap == null || contains(snap.optJSONArray("likers"), call.userId())) {
                return Reply.fail("1", "您已经赞过了");
            }
            append(snap, "likers", call.userId());
            snap.put("recom", Integer.toString(Integer.parseInt(snap.optString("recom", "0")) + 1));
            return Reply.ok();
        });
        // MISCFSREG {index, title, content, img_idx}: a new snapshot of the user for a photo
        // mission, its image an earlier upload to ImG.
        commands.put("MISCFSREG", call -> {
            JSONObject mission = call.store().find("missions", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            } else if (mission == null || call.arg("content").isEmpty()
                    || !call.arg("img_idx").matches("\\d+") || call.store().image(Integer.parseInt(call.arg("img_idx"))) == null) {
                return Reply.fail("1", "作品登记失败");
            }
            call.store().list("snapshots").put(new JSONObject().put("cindex", next(call.store().list("snapshots"), "cindex"))
                    .put("index", call.arg("index")).put("user", author(account))
                    .put("snapTitle", mission.optString("title"))
                    .put("snapContent", call.arg("content")).put("snapShot", "img/up/" + call.arg("img_idx") + ".png")
                    .put("recom", "0").put("reg_date", LocalDateTime.now().format(Store.DATE)));
            return Reply.ok();
        });
        // CFSCTS {cindex, startindex, endindex}: the snapshot's comments, oldest first, each {index,
        // user_id, user_nm, user_profil, commant, reg_date}; CommentListRequest.parseCommentList.
        commands.put("CFSCTS", call -> Reply.ok(call.store().page(comments(call, call.arg("cindex")), call)));
        // CFSCTR {cindex, commant}: a comment of the user, 1 to 100 characters.
        commands.put("CFSCTR", call -> {
            JSONObject account = call.store().account(call.userId());
            String text = call.arg("commant").trim();
            if (account == null) {
                return Reply.fail("99", "请先登录");
            } else if (call.store().find("snapshots", "cindex", call.arg("cindex")) == null || text.isEmpty() || text.length() > 100) {
                return Reply.fail("1", "评论内容须为1到100个字");
            }
            JSONObject user = author(account);
            call.store().list("snapComments").put(new JSONObject().put("index", next(call.store().list("snapComments"), "index"))
                    .put("cindex", call.arg("cindex")).put("user_id", user.get("id")).put("user_nm", user.get("name"))
                    .put("user_profil", user.get("profil")).put("commant", text)
                    .put("reg_date", LocalDateTime.now().format(Store.DATE)));
            return Reply.ok();
        });
    }

    /** A mission as it goes out: hasph (liked) and hasdone for the caller, no inner lists. */
    private static JSONObject view(Call call, JSONObject mission) throws JSONException {
        JSONObject out = call.store().view(mission);
        out.put("hasph", contains(mission.optJSONArray("likers"), call.userId()) ? "Y" : "N");
        out.put("hasdone", contains(mission.optJSONArray("doers"), call.userId()) ? "Y" : "N");
        out.remove("likers");
        out.remove("doers");
        out.remove("doneDates");
        return out;
    }

    private static JSONObject snapshot(Call call, JSONObject snap) throws JSONException {
        JSONObject out = view(call, snap);
        out.remove("hasdone");
        return out.put("read", Integer.toString(comments(call, snap.optString("cindex")).length()));
    }

    private static JSONArray comments(Call call, String cindex) throws JSONException {
        JSONArray mine = new JSONArray();
        JSONArray all = call.store().list("snapComments");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("cindex").equals(cindex)) {
                mine.put(call.store().view(all.getJSONObject(i)));
            }
        }
        return mine;
    }

    /** The user as snapshots and comments show their author. */
    private static JSONObject author(JSONObject account) throws JSONException {
        String id = account.optString("user_id");
        return new JSONObject().put("index", id).put("id", id).put("name", account.optString("name", id))
                .put("profil", "img/profile?user_id=" + id);
    }

    private static boolean contains(JSONArray array, String value) {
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

    /** One more than the largest number under key in the list. */
    private static String next(JSONArray list, String key) {
        int max = 0;
        for (int i = 0; i < list.length(); i++) {
            max = Math.max(max, list.optJSONObject(i).optInt(key));
        }
        return Integer.toString(max + 1);
    }
}
