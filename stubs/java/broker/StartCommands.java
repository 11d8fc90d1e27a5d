// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/** Commands of the app's start. */
final class StartCommands {
    private StartCommands() {
    }

    static void register(Map<String, Command> commands) {
        // RQUID (no REQUEST): gives the device a new unique id, as RESPONSE {"udid": "..."}. The
        // app keeps it and sends it back as TERM.Udid, by which the broker knows the device. The
        // app's parser for this reply is missing; it is to read exactly this key.
        commands.put("RQUID", call -> Reply.ok(new JSONObject().put("udid", UUID.randomUUID().toString())));
    }
}
