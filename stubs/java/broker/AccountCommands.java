// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.util.Map;

import org.json.JSONObject;

/** Commands of the member's account. */
final class AccountCommands {
    private AccountCommands() {
    }

    static void register(Map<String, Command> commands) {
        // MAININFO: the account of the user logged in on this device, as RESPONSE {name, ...,
        // tPoint, tCash, ...}; with nobody logged in, resultCode 99 (the app's "session expired").
        commands.put("MAININFO", call -> {
            JSONObject account = call.store().account(call.userId());
            if (account == null) {
                return Reply.fail("99", "请先登录");
            }
            JSONObject info = call.store().view(account);
            info.remove("user_pw");
            return Reply.ok(info);
        });
    }
}
