// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import org.json.JSONObject;

/**
 * One decoded request: the command id, TERM and REQUEST (each an empty object when absent), the
 * broker's state, the device key taken from TERM (Store.deviceKey) and the user bound to it (null
 * when none is logged in on that device).
 */
public record Call(String command, JSONObject term, JSONObject request, Store store,
        String device, String userId) {

    /** A REQUEST value as the app sends it (always a string); "" when absent. */
    public String arg(String key) {
        return request.optString(key);
    }
}
