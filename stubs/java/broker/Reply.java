// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner reply the app's tasks read: resultCode (a string; "0" is success), description (shown
 * on failure) and RESPONSE (an array or an object, as the command's parser reads it).
 */
public final class Reply {
    private Reply() {
    }

    public static JSONObject ok(Object response) {
        return with(ok(), "RESPONSE", response);
    }

    public static JSONObject ok() {
        return fail("0", "成功");
    }

    public static JSONObject fail(String code, String description) {
        return with(with(new JSONObject(), "resultCode", code), "description", description);
    }

    /** put, for values that cannot fail (org.json here throws a checked exception). */
    public static JSONObject with(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
