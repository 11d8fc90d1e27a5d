// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commands of the delivery addresses (list "deliveries", each with its user_id; devstatus "A" is
 * the user's default, "N" the others) and of the region lists (list "regions": provinces, each
 * with "cities", each with "districts").
 */
final class DeliveryCommands {
    private DeliveryCommands() {
    }

    static void register(Map<String, Command> commands) {
        // DELIVLST: the user's addresses, RESPONSE [{devindex, devname, category, devphonenum,
        // devpostnum, devseoung, devsi, devgun, devaddrdetail, devstatus}] (Request.parseDevices).
        commands.put("DELIVLST", call -> {
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONArray all = call.store().list("deliveries");
            JSONArray mine = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("user_id").equals(call.userId())) {
                    mine.put(all.getJSONObject(i));
                }
            }
            return Reply.ok(mine);
        });
        // DELIVDT {devindex}: one of the user's addresses, RESPONSE [address].
        commands.put("DELIVDT", call -> {
            JSONObject address = address(call, call.arg("devindex"));
            return call.userId() == null ? Reply.fail("99", "请先登录")
                    : address == null ? Reply.fail("1", "收货地址不存在") : Reply.ok(new JSONArray().put(address));
        });
        // DELIVDEF {devindex}: makes the address the user's default.
        commands.put("DELIVDEF", call -> {
            JSONObject chosen = address(call, call.arg("devindex"));
            if (call.userId() == null || chosen == null) {
                return call.userId() == null ? Reply.fail("99", "请先登录") : Reply.fail("1", "收货地址不存在");
            }
            JSONArray all = call.store().list("deliveries");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("user_id").equals(call.userId())) {
                    all.getJSONObject(i).put("devstatus", all.getJSONObject(i) == chosen ? "A" : "N");
                }
            }
            return Reply.ok();
        });
        // DELIDEL {devindex}: deletes one of the user's addresses.
        commands.put("DELIDEL", call -> {
            JSONObject chosen = address(call, call.arg("devindex"));
            if (call.userId() == null || chosen == null) {
                return call.userId() == null ? Reply.fail("99", "请先登录") : Reply.fail("1", "收货地址不存在");
            }
            JSONArray all = call.store().list("deliveries");
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i) == chosen) {
                    all.remove(i);
                }
            }
            return Reply.ok();
        });
        // DELIVREG {devname, devphonenum, category, devseoung, devsi, devgun, devaddrdetail}: adds an
        // address; the user's first one becomes the default.
        commands.put("DELIVREG", call -> {
            if (call.userId() == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject address = new JSONObject();
            for (String key : new String[] {"devname", "devphonenum", "category", "devseoung", "devsi", "devgun", "devaddrdetail"}) {
                if (call.arg(key).trim().isEmpty() && !key.equals("devaddrdetail")) {
                    return Reply.fail("1", "收货地址不完整");
                }
                address.put(key, call.arg(key));
            }
            JSONArray all = call.store().list("deliveries");
            int last = 0;
            boolean first = true;
            for (int i = 0; i < all.length(); i++) {
                last = Math.max(last, Integer.parseInt(all.getJSONObject(i).getString("devindex")));
                first &= !all.getJSONObject(i).getString("user_id").equals(call.userId());
            }
            all.put(address.put("devindex", String.valueOf(last + 1)).put("user_id", call.userId())
                    .put("devpostnum", "").put("devstatus", first ? "A" : "N"));
            return Reply.ok();
        });
        // REQPOST {typeindex, search_key}: "0" the provinces, "1" the cities of the province
        // search_key, "2" the districts of the city search_key; RESPONSE [{listdata}].
        commands.put("REQPOST", call -> {
            JSONArray names = new JSONArray();
            JSONArray provinces = call.store().list("regions");
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cities = province.getJSONArray("cities");
                if (call.arg("typeindex").equals("0")) {
                    names.put(new JSONObject().put("listdata", province.getString("name")));
                }
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    if (call.arg("typeindex").equals("1") && province.getString("name").equals(call.arg("search_key"))) {
                        names.put(new JSONObject().put("listdata", city.getString("name")));
                    }
                    JSONArray districts = city.getJSONArray("districts");
                    for (int k = 0; k < districts.length() && call.arg("typeindex").equals("2")
                            && city.getString("name").equals(call.arg("search_key")); k++) {
                        names.put(new JSONObject().put("listdata", districts.getString(k)));
                    }
                }
            }
            return Reply.ok(names);
        });
    }

    /** The user's address with this devindex, or null. */
    static JSONObject address(Call call, String devindex) throws JSONException {
        JSONObject address = call.store().find("deliveries", "devindex", devindex);
        return address != null && address.getString("user_id").equals(call.userId()) ? address : null;
    }
}
