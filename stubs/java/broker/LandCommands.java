// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the lands (list "lands", banners in "landBanners"): auctions, lotteries and swaps.
 * A land keeps its product (pdt_idx, pdt_name, pdt_cnt left, pdt_price: the points a draw or a
 * swap costs, pdt_start and pdt_step of an auction), who liked it ("likers"), the bids of an
 * auction ("bids": user_id, name, profil, rkpoint, regdate, the points held from the bidder) and,
 * for a lottery, its chance of a prize in percent with the seed of its draws ("chance", "seed",
 * "draws"). What a member won, bid or swapped goes to "landHistory", read by LNDHISTORY.
 */
final class LandCommands {
    private LandCommands() {
    }

    static void register(Map<String, Command> commands) {
        // LNDLST {lnd_type ("0000" all, or auction/lottery/swap), startindex, endindex, banner}:
        // RESPONSE [{land: [row]}, {banner: [{index, thumbnail, type}]}] (ApiRequest.parseLandList).
        commands.put("LNDLST", call -> {
            JSONArray lands = call.store().list("lands");
            JSONArray chosen = new JSONArray();
            for (int i = 0; i < lands.length(); i++) {
                String type = lands.getJSONObject(i).optString("type");
                if ("0000".equals(call.arg("lnd_type")) || type.equals(call.arg("lnd_type"))) {
                    chosen.put(lands.getJSONObject(i));
                }
            }
            JSONArray rows = new JSONArray();
            JSONArray page = call.store().page(chosen, call);
            for (int i = 0; i < page.length(); i++) {
                rows.put(view(call, page.getJSONObject(i)));
            }
            JSONArray response = new JSONArray().put(new JSONObject().put("land", rows));
            if ("Y".equals(call.arg("banner"))) {
                JSONArray banners = new JSONArray();
                JSONArray all = call.store().list("landBanners");
                for (int i = 0; i < all.length(); i++) {
                    banners.put(call.store().view(all.getJSONObject(i)));
                }
                response.put(new JSONObject().put("banner", banners));
            }
            return Reply.ok(response);
        });
        // LANDRCD {index}: the member likes the land, once.
        commands.put("LANDRCD", call -> {
            JSONObject land = call.store().find("lands", "index", call.arg("index"));
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            } else if (land == null) {
                return Reply.fail("1", "该活动不存在");
            } else if (has(land.optJSONArray("likers"), call.userId())) {
                return Reply.fail("1", "您已经赞过了");
            }
            add(land, "likers", call.userId());
            return done("感谢您的赞！");
        });
        // LNDAUNDTL {index}, LNDENTDTL {index, auction}, LNDEXPDTL {index}: RESPONSE [land] with
        // the member's points (user_point, user_cash) and image[]; Request/ExchangeCommand.parseDetail.
        for (String detail : new String[] {"LNDAUNDTL", "LNDENTDTL", "LNDEXPDTL"}) {
            commands.put(detail, call -> {
                JSONObject land = call.store().find("lands", "index", call.arg("index"));
                if (land == null) {
                    return Reply.fail("1", "该活动不存在");
                }
                JSONObject account = call.store().account(call.userId());
                return Reply.ok(new JSONArray().put(view(call, land)
                        .put("user_point", account == null ? "0" : account.optString("tPoint", "0"))
                        .put("user_cash", account == null ? "0" : account.optString("tCash", "0"))));
            });
        }
        // LNDAUNMBR {index, r_date, startindex, endindex}: RESPONSE [{pat_human, hpoint (the high
        // bid), hsautn Y with the member's own bid (thumbnail, rkpoint, regdate) when there is one,
        // ark: a page of the other bidders, highest first}] (ApiRequest.parseProductData).
        commands.put("LNDAUNMBR", call -> {
            JSONObject land = call.store().find("lands", "index", call.arg("index"));
            if (land == null) {
                return Reply.fail("1", "该活动不存在");
            }
            JSONArray bids = bids(land);
            JSONObject mine = find(bids, call.userId());
            JSONArray others = new JSONArray();
            for (int i = bids.length() - 1; i >= 0; i--) {
                if (bids.getJSONObject(i) != mine) {
                    JSONObject bid = bids.getJSONObject(i);
                    others.put(new JSONObject().put("idx", Integer.toString(i + 1)).put("id", bid.getString("user_id"))
                            .put("name", bid.optString("name")).put("profil", bid.optString("profil"))
                            .put("rkpoint", bid.getString("rkpoint")).put("regdate", bid.getString("regdate")));
                }
            }
            JSONObject response = new JSONObject().put("pat_human", Integer.toString(bids.length()))
                    .put("hpoint", Long.toString(high(land))).put("hsautn", mine == null ? "N" : "Y")
                    .put("ark", call.store().page(others, call));
            if (mine != null) {
                response.put("thumbnail", mine.optString("profil")).put("rkpoint", mine.getString("rkpoint"))
                        .put("regdate", mine.getString("regdate"));
            }
            return Reply.ok(new JSONArray().put(call.store().view(response)));
        });
        // LNDAUNCHK {index, rkpoint}: a bid. It must pass the high bid (or reach the start points) and
        // fit the member's points, counting the points still held for the member's own bid (only the
        // high bid holds points: an outbid one was given back); the points of the bid are held (taken
        // from tPoint) and those of the member's earlier high bid and of the bidder outbid are given back.
        commands.put("LNDAUNCHK", call -> {
            JSONObject land = call.store().find("lands", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            String refused = refusal(call, land, account, "auction");
            if (refused != null) {
                return Reply.fail(refused.equals("请先登录") ? "99" : "1", refused);
            }
            long bid = number(call.arg("rkpoint"));
            JSONArray bids = bids(land);
            JSONObject mine = find(bids, call.userId());
            JSONObject top = bids.length() == 0 ? null : bids.getJSONObject(bids.length() - 1);
            long held = mine != null && mine == top ? number(mine.getString("rkpoint")) : 0;
            if (bid <= 0) {
                return Reply.fail("1", "请输入出价积分");
            } else if (bid < high(land) || bid == high(land) && bids.length() > 0) {
                return Reply.fail("1", "出价须高于当前最高出价" + high(land) + "积分");
            } else if (bid > points(account) + held) {
                return Reply.fail("1", "积分不足");
            }
            if (top != null && top != mine) {
                give(call.store().account(top.getString("user_id")), number(top.getString("rkpoint")));
            }
            give(account, held);
            if (mine != null) {
                bids.remove(index(bids, mine));
            }
            give(account, -bid);
            bids.put(new JSONObject().put("user_id", call.userId()).put("name", account.optString("name"))
                    .put("profil", account.optString("profil")).put("rkpoint", Long.toString(bid)).put("regdate", now()));
            history(call, land, Long.toString(bid), "A");
            return done("出价成功！您的" + bid + "积分将冻结到竞拍结束，被超出时退还。");
        });
        // LNDLOTCHK {index, pdt_idx}: one draw. The cost (pdt_price) is taken; the land's own
        // random numbers (its seed and the number of draws so far) decide against its chance, and
        // RESPONSE [{win: Y/N}] tells the result. A prize leaves one product fewer.
        commands.put("LNDLOTCHK", call -> {
            JSONObject land = call.store().find("lands", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            String refused = refusal(call, land, account, "lottery");
            if (refused != null) {
                return Reply.fail(refused.equals("请先登录") ? "99" : "1", refused);
            }
            give(account, -number(land.getString("pdt_price")));
            int draws = (int) number(land.optString("draws", "0"));
            land.put("draws", Integer.toString(draws + 1));
            boolean won = new Random(number(land.optString("seed", "0")) + draws).nextInt(100) < number(land.optString("chance", "0"));
            if (won) {
                land.put("pdt_cnt", Long.toString(number(land.getString("pdt_cnt")) - 1));
                history(call, land, land.getString("pdt_price"), "W");
            }
            return Reply.with(done(won ? "恭喜您抽中了" + land.optString("pdt_name") + "！" : "很遗憾，没有中奖"),
                    "RESPONSE", new JSONArray().put(new JSONObject().put("win", won ? "Y" : "N")));
        });
        // LNDEXPCHK {index, pdt_idx}: a swap: the points (pdt_price) are taken for one product.
        commands.put("LNDEXPCHK", call -> {
            JSONObject land = call.store().find("lands", "index", call.arg("index"));
            JSONObject account = call.store().account(call.userId());
            String refused = refusal(call, land, account, "swap");
            if (refused != null) {
                return Reply.fail(refused.equals("请先登录") ? "99" : "1", refused);
            }
            give(account, -number(land.getString("pdt_price")));
            land.put("pdt_cnt", Long.toString(number(land.getString("pdt_cnt")) - 1));
            history(call, land, land.getString("pdt_price"), "S");
            return done("兑换成功！我们将尽快为您发货。");
        });
        // LNDHISTORY {index}: RESPONSE [one of the member's records in landHistory]
        // (ApiRequest.parseParcelDetail).
        commands.put("LNDHISTORY", call -> {
            JSONObject record = call.store().find("landHistory", "index", call.arg("index"));
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            } else if (record == null || !record.optString("user_id").equals(call.userId())) {
                return Reply.fail("1", "没有该记录");
            }
            return Reply.ok(new JSONArray().put(call.store().view(record)));
        });
    }

    /** Why a member may not take part (bid, draw, swap) in this land now, or null. */
    private static String refusal(Call call, JSONObject land, JSONObject account, String type) throws JSONException {
        if (account == null) {
            return "请先登录";
        } else if (land == null || !type.equals(land.optString("type"))) {
            return "该活动不存在";
        } else if (LocalDateTime.now().isAfter(LocalDateTime.parse(land.getString("op_end"), Store.DATE))) {
            return "该活动已结束";
        } else if (number(land.optString("pdt_cnt", "0")) <= 0) {
            return "商品已没有剩余";
        } else if (!type.equals("auction") && !land.optString("pdt_idx").equals(call.arg("pdt_idx"))) {
            return "商品不存在";
        } else if (!type.equals("auction") && points(account) < number(land.getString("pdt_price"))) {
            return "积分不足";
        }
        return null;
    }

    /** A land as the lists and details show it to the member. */
    private static JSONObject view(Call call, JSONObject land) throws JSONException {
        JSONObject row = call.store().view(land);
        JSONArray likers = land.optJSONArray("likers");
        boolean auction = "auction".equals(land.optString("type"));
        boolean ended = LocalDateTime.now().isAfter(LocalDateTime.parse(land.getString("op_end"), Store.DATE));
        row.remove("likers");
        row.remove("bids");
        row.remove("seed");
        row.remove("chance");
        row.remove("draws");
        int joined = auction ? bids(land).length() : (int) number(land.optString("draws", "0"));
        return row.put("lke", Integer.toString(likers == null ? 0 : likers.length()))
                .put("hasph", has(likers, call.userId()) ? "Y" : "N")
                .put("highpoint", Long.toString(high(land)))
                .put("point", auction ? Long.toString(high(land)) : land.optString("pdt_price"))
                .put("draw_point", auction ? land.optString("pdt_start") : land.optString("pdt_price"))
                .put("pat_human", Integer.toString(joined)).put("draw_count", Integer.toString(joined))
                .put("status", ended ? "c" : land.optString("status", "j"));
    }

    /**
     * Records a bid, prize or swap of the member in landHistory, with the member's default
     * delivery address (list "deliveries", devstatus "A"). A new bid replaces the member's earlier
     * record of the same auction.
     */
    private static void history(Call call, JSONObject land, String cost, String status) throws JSONException {
        JSONArray history = call.store().list("landHistory");
        JSONObject record = null;
        for (int i = 0; "A".equals(status) && i < history.length(); i++) {
            JSONObject old = history.getJSONObject(i);
            if (old.optString("land").equals(land.getString("index")) && old.optString("user_id").equals(call.userId())) {
                record = old;
            }
        }
        if (record == null) {
            record = new JSONObject().put("index", Integer.toString(history.length() + 1));
            history.put(record);
        }
        record.put("user_id", call.userId()).put("land", land.getString("index"))
                .put("b_code", "L" + land.getString("index") + "-" + record.getString("index"))
                .put("type", land.getString("type")).put("title", land.optString("title"))
                .put("thumbnail", land.optString("thumbnail")).put("pdt_idx", land.optString("pdt_idx"))
                .put("pdt_name", land.optString("pdt_name")).put("pdt_bcnt", "1")
                .put("pdt_price", land.optString("pdt_price")).put("cost", cost).put("status", status)
                .put("reg_date", now());
        JSONArray addresses = call.store().list("deliveries");
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            if (address.optString("user_id").equals(call.userId()) && "A".equals(address.optString("devstatus"))) {
                record.put("dlvr_name", address.optString("devname")).put("dlvr_cell", address.optString("devphonenum"))
                        .put("dlvr_addres", address.optString("devseoung") + " " + address.optString("devsi") + " "
                                + address.optString("devgun") + " " + address.optString("devaddrdetail"));
            }
        }
    }

    private static JSONArray bids(JSONObject land) throws JSONException {
        if (land.optJSONArray("bids") == null) {
            land.put("bids", new JSONArray());
        }
        return land.getJSONArray("bids");
    }

    /** The high bid of an auction, or its start points while nobody has bid. */
    private static long high(JSONObject land) throws JSONException {
        JSONArray bids = bids(land);
        return bids.length() == 0 ? number(land.optString("pdt_start", "0"))
                : number(bids.getJSONObject(bids.length() - 1).getString("rkpoint"));
    }

    private static JSONObject find(JSONArray bids, String userId) throws JSONException {
        for (int i = 0; userId != null && i < bids.length(); i++) {
            if (bids.getJSONObject(i).optString("user_id").equals(userId)) {
                return bids.getJSONObject(i);
            }
        }
        return null;
    }

    private static int index(JSONArray array, Object item) {
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static boolean has(JSONArray array, String value) {
        for (int i = 0; array != null && value != null && i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static void add(JSONObject item, String key, String value) throws JSONException {
        if (item.optJSONArray(key) == null) {
            item.put(key, new JSONArray());
        }
        item.getJSONArray(key).put(value);
    }

    /** A success with its own description. */
    private static JSONObject done(String description) {
        return Reply.with(Reply.ok(), "description", description);
    }

    private static long points(JSONObject account) {
        return number(account.optString("tPoint", "0"));
    }

    /** Adds points to the account's tPoint (takes them when negative). */
    private static void give(JSONObject account, long points) throws JSONException {
        if (account != null && points != 0) {
            account.put("tPoint", Long.toString(points(account) + points));
        }
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(Store.DATE);
    }
}
