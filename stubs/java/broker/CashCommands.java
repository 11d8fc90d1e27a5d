// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Commands of the user's cash (点币, tCash) and points (tPoint): the kinds of exchange (list
 * "exchangeTypes": "alipay" the cash-out, "exchange" cash to points), cash-out requests and
 * conversions (list "exchanges", the history) and recharge orders (list "cashOrders").
 */
final class CashCommands {
    private CashCommands() {
    }

    static void register(Map<String, Command> commands) {
        // BOXEXGLST (no REQUEST): RESPONSE [{index, name}], read by IndexMapTask.
        commands.put("BOXEXGLST", call -> {
            JSONArray types = new JSONArray();
            JSONArray all = call.store().list("exchangeTypes");
            for (int i = 0; i < all.length(); i++) {
                JSONObject type = all.getJSONObject(i);
                types.put(new JSONObject().put("index", type.getString("index")).put("name", type.getString("name")));
            }
            return Reply.ok(types);
        });
        // BOXEXGREQ {index, req_point, ext_point, req_id, req_name}: a cash-out of req_point cash
        // as ext_point yuan to the Alipay account req_id (holder req_name), under the rules of the
        // form: both account fields, a multiple of 100 from 3000 to 5000, not above the cash,
        // ext_point = req_point / 100. The cash is taken and the request waits ("R").
        commands.put("BOXEXGREQ", call -> {
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject type = call.store().find("exchangeTypes", "index", call.arg("index"));
            int cash = number(call.arg("req_point"));
            if (type == null || !"alipay".equals(type.optString("name"))) {
                return Reply.fail("1", "兑换方式不存在");
            } else if (call.arg("req_id").isEmpty() || call.arg("req_name").isEmpty()) {
                return Reply.fail("1", "您有一些信息没有填写完整");
            } else if (cash % 100 != 0 || cash < 3000 || cash > 5000) {
                return Reply.fail("1", "提现点币须为3000到5000之间100的整数倍");
            } else if (number(call.arg("ext_point")) != cash / 100) {
                return Reply.fail("1", "提现金额不符");
            } else if (cash > account.optLong("tCash")) {
                return Reply.fail("1", "提现点币不足");
            }
            ActionCommands.add(account, "tCash", -cash);
            record(call, type, "R").put("req_point", Integer.toString(cash))
                    .put("ext_point", call.arg("ext_point")).put("req_id", call.arg("req_id"))
                    .put("req_name", call.arg("req_name"));
            return Reply.ok();
        });
        // BOXCCP {index, minusc, plusp}: minusc cash becomes plusp points (one for one); more
        // than the user's cash is refused. The history row shows the cash as a negative ext_point.
        commands.put("BOXCCP", call -> {
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject type = call.store().find("exchangeTypes", "index", call.arg("index"));
            int cash = number(call.arg("minusc"));
            if (type == null || !"exchange".equals(type.optString("name"))) {
                return Reply.fail("1", "兑换方式不存在");
            } else if (cash <= 0 || number(call.arg("plusp")) != cash) {
                return Reply.fail("1", "兑换数量无效");
            } else if (cash > account.optLong("tCash")) {
                return Reply.fail("1", "点币不足");
            }
            ActionCommands.add(account, "tCash", -cash);
            ActionCommands.add(account, "tPoint", cash);
            JSONObject row = record(call, type, "C").put("req_point", Integer.toString(cash))
                    .put("ext_point", Integer.toString(-cash));
            return Reply.ok(new JSONArray().put(new JSONObject().put("c_code", row.getString("c_code"))));
        });
        // BOXEXGHIS {c_code ("" all), startindex, endindex}: the user's exchanges, newest first,
        // each {c_code, index, name, thumbnail, req_point, ext_point, status, regdate}.
        commands.put("BOXEXGHIS", call -> {
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONArray mine = new JSONArray();
            JSONArray all = call.store().list("exchanges");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("user_id").equals(call.userId())
                        && (call.arg("c_code").isEmpty() || call.arg("c_code").equals(row.getString("c_code")))) {
                    JSONObject out = call.store().view(row);
                    out.remove("user_id");
                    mine.put(out);
                }
            }
            return Reply.ok(call.store().page(mine, call));
        });
        // BOXCASH {index, req_point, ext_point}: an order to buy req_point points for ext_point
        // yuan through Alipay; RESPONSE [{c_code}], the order code. Nothing is credited here: the
        // order waits ("W") for a payment.
        commands.put("BOXCASH", call -> {
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            int money = number(call.arg("ext_point"));
            if (money <= 0 || number(call.arg("req_point")) != money * 100) {
                return Reply.fail("1", "充值金额无效");
            }
            JSONArray orders = call.store().list("cashOrders");
            String code = "P" + (orders.length() + 1);
            orders.put(new JSONObject().put("c_code", code).put("user_id", call.userId())
                    .put("req_point", call.arg("req_point")).put("ext_point", call.arg("ext_point")).put("status", "W"));
            return Reply.ok(new JSONArray().put(new JSONObject().put("c_code", code)));
        });
    }

    /** A new row of the user's history, of the given kind and status. */
    private static JSONObject record(Call call, JSONObject type, String status) throws Exception {
        JSONArray all = call.store().list("exchanges");
        JSONObject row = new JSONObject().put("c_code", "E" + (all.length() + 1)).put("user_id", call.userId())
                .put("index", type.getString("index")).put("name", type.getString("name"))
                .put("thumbnail", type.optString("thumbnail")).put("status", status)
                .put("regdate", LocalDateTime.now().format(Store.DATE));
        all.put(row);
        return row;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
