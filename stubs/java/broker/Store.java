// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The broker's state, in memory. It starts from one seed file, a JSON object of named lists
 * ("lockAds", "accounts", ...), read from stubs/broker/seed.json under the working directory or
 * from the path in the system property broker.seed. Lists are live: a test may read or add to
 * them. Image paths are kept relative ("img/x.png") and made absolute when a reply is built.
 */
public final class Store {
    /** Dates as the app reads them (DateFormatter.toIsoDate takes "yyyy-MM-dd" and what follows). */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private JSONObject lists;
    private final String baseUrl;
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final Set<String> seen = ConcurrentHashMap.newKeySet();
    private final Map<Integer, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger lastImage = new AtomicInteger();

    public Store(String baseUrl) throws Exception {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Back to the seed: lists reloaded, bindings, credits and uploads dropped. */
    public synchronized void reset() throws Exception {
        String path = System.getProperty("broker.seed", "stubs/broker/seed.json");
        lists = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        bindings.clear();
        seen.clear();
        images.clear();
    }

    /** The named list; an empty one is created when the seed has none. */
    public synchronized JSONArray list(String name) {
        JSONArray list = lists.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            try {
                lists.put(name, list);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** The first entry of the list whose key holds value, or null. */
    public JSONObject find(String list, String key, String value) {
        JSONArray all = list(list);
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.optJSONObject(i);
            if (item != null && item.optString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * One page of a list. startindex is the offset of the first entry and endindex the number of
     * entries, not an end position: every caller sends endindex "10" whatever the page
     * (MainListRequest:34, network.md "Paged lists") and the scroll listeners move startindex on
     * by 10 for the next page (LoadMoreScrollListener3:20 pageIndex += 10, then loadPage with it
     * as startindex; TaskListActivity.loadPage, EndlessScrollListener:23, NoticePagingListener:18).
     * Read as an end position the second page (10..10) would always be empty.
     */
    public JSONArray page(JSONArray all, Call call) {
        int start = Math.max(number(call.arg("startindex"), 0), 0);
        int count = number(call.arg("endindex"), 10);
        JSONArray page = new JSONArray();
        for (int i = start; i < all.length() && i < start + count; i++) {
            page.put(all.opt(i));
        }
        return page;
    }

    /** How a list screen's command shows one row of its list. */
    public interface RowView {
        JSONObject view(JSONObject row) throws JSONException;
    }

    /**
     * The page of a list screen (the action and mission lists): the entries of the list whose type
     * is work_type ("0000": all), each as view shows it, under rowsKey, and with banner "Y" the
     * banners of bannerList: RESPONSE [{rowsKey: [...], banner: [...]}].
     */
    public JSONArray typedPage(Call call, String list, String bannerList, String rowsKey, RowView view) throws JSONException {
        JSONArray all = new JSONArray();
        JSONArray items = list(list);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if ("0000".equals(call.arg("work_type")) || item.optString("type").equals(call.arg("work_type"))) {
                all.put(item);
            }
        }
        JSONArray rows = new JSONArray();
        JSONArray page = page(all, call);
        for (int i = 0; i < page.length(); i++) {
            rows.put(view.view(page.getJSONObject(i)));
        }
        JSONObject response = new JSONObject().put(rowsKey, rows);
        if ("Y".equals(call.arg("banner"))) {
            JSONArray banners = list(bannerList);
            JSONArray shown = new JSONArray();
            for (int i = 0; i < banners.length(); i++) {
                shown.put(view(banners.getJSONObject(i)));
            }
            response.put("banner", shown);
        }
        return new JSONArray().put(response);
    }

    /**
     * A copy of an entry as it goes out: each string starting with "img/" becomes an absolute URL
     * (at any depth), and an entry with op_end and no d_date gets d_date, the time left until
     * op_end as "days/hours/minutes" (DateFormatter.formatDday splits it at "/" into the three
     * parts of list_dday), "0/0/0" once it has passed.
     */
    public JSONObject view(JSONObject item) throws JSONException {
        JSONObject copy = (JSONObject) absolute(new JSONObject(item.toString()));
        if (copy.has("op_end") && !copy.has("d_date")) {
            Duration left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(copy.getString("op_end"), DATE));
            if (left.isNegative()) {
                left = Duration.ZERO;
            }
            copy.put("d_date", left.toDays() + "/" + left.toHoursPart() + "/" + left.toMinutesPart());
        }
        return copy;
    }

    private Object absolute(Object value) throws JSONException {
        if (value instanceof String && ((String) value).startsWith("img/")) {
            return imageUrl((String) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                array.put(i, absolute(array.get(i)));
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String key = keys.next();
                object.put(key, absolute(object.get(key)));
            }
        }
        return value;
    }

    /** The absolute URL of a path relative to the broker, e.g. "img/mission1.png". */
    public String imageUrl(String relative) {
        return relative.startsWith("http") ? relative : baseUrl + relative;
    }

    /** Keeps uploaded image bytes and returns their new img_idx; they are served at img/up/idx.png. */
    public int addImage(byte[] bytes) {
        int index = lastImage.incrementAndGet();
        images.put(index, bytes);
        return index;
    }

    public byte[] image(int index) {
        return images.get(index);
    }

    /** The account with this user_id in the list "accounts", or null. */
    public JSONObject account(String userId) {
        return userId == null ? null : find("accounts", "user_id", userId);
    }

    /** The key the broker knows a device by: TERM's Udid when non-empty, else its MacAddr. */
    public static String deviceKey(JSONObject term) {
        String udid = term.optString("Udid");
        return udid.isEmpty() ? term.optString("MacAddr") : udid;
    }

    public void bind(String deviceKey, String userId) {
        bindings.put(deviceKey, userId);
    }

    public void unbind(String deviceKey) {
        bindings.remove(deviceKey);
    }

    /** The user logged in on the device, or null. */
    public String userOf(String deviceKey) {
        return deviceKey == null ? null : bindings.get(deviceKey);
    }

    /** True only the first time the key is seen, e.g. "mission:7:user@x" to credit points once. */
    public boolean once(String key) {
        return seen.add(key);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
