// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import org.json.JSONObject;

/** One broker command: computes the inner reply (see Reply) for a call. */
public interface Command {
    JSONObject handle(Call call) throws Exception;
}
