// Part of the stand-in for the app's backend server (the broker); see Broker.
package broker;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Commands of the member's account. Accounts are the list "accounts", keyed by user_id (the
 * e-mail address), with user_pw, name, gender, yearbirth, job, favorites (an array of
 * {key, value}), points and profil. SMS codes are kept in the list "smsCodes" {mobile, code},
 * password mails in "passwordMails", questions in "questions".
 */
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
        // DACNT {user_id, user_pw}: the log-in. Checks the password and binds the device to the user.
        commands.put("DACNT", call -> {
            JSONObject account = call.store().account(call.arg("user_id"));
            if (account == null) {
                return Reply.fail("1", "账号不存在");
            }
            if (!account.optString("user_pw").equals(call.arg("user_pw"))) {
                return Reply.fail("2", "密码错误");
            }
            call.store().bind(call.device(), account.getString("user_id"));
            return Reply.ok();
        });
        // LGOUG: the log-out; the device is no longer bound to anyone.
        commands.put("LGOUG", call -> {
            call.store().unbind(call.device());
            return Reply.ok();
        });
        // DUPID {user_id}: refused when the id is taken.
        commands.put("DUPID", call -> call.store().account(call.arg("user_id")) != null
                ? Reply.fail("1", "该账号已被注册") : Reply.ok());
        // CKRCM {recom_id}: the recommender must be a member.
        commands.put("CKRCM", call -> call.store().account(call.arg("recom_id")) == null
                ? Reply.fail("1", "推荐人不存在") : Reply.ok());
        // SIGNUP {user_id, user_pw, name, recommendID}: creates the account; a taken id is refused.
        commands.put("SIGNUP", call -> {
            if (call.arg("user_id").isEmpty() || call.store().account(call.arg("user_id")) != null) {
                return Reply.fail("1", "该账号已被注册");
            }
            JSONObject account = new JSONObject().put("user_id", call.arg("user_id"))
                    .put("user_pw", call.arg("user_pw")).put("name", call.arg("name"))
                    .put("recommendID", call.arg("recommendID")).put("email", call.arg("user_id"))
                    .put("tPoint", "0").put("tCash", "0").put("dPoint", "0").put("dCash", "0");
            call.store().list("accounts").put(account);
            return Reply.ok();
        });
        // CERCD: makes a 6-digit code for the phone number the app sends as TERM.Mobile and keeps
        // it (no SMS goes out); a new request replaces the number's code.
        commands.put("CERCD", call -> {
            String mobile = call.term().optString("Mobile");
            if (mobile.isEmpty()) {
                return Reply.fail("1", "请输入手机号码");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            JSONObject entry = call.store().find("smsCodes", "mobile", mobile);
            if (entry == null) {
                call.store().list("smsCodes").put(entry = new JSONObject().put("mobile", mobile));
            }
            entry.put("code", code);
            return Reply.ok();
        });
        // COFCD {authenicode}: checks the code kept for TERM.Mobile.
        commands.put("COFCD", call -> {
            JSONObject entry = call.store().find("smsCodes", "mobile", call.term().optString("Mobile"));
            if (entry == null || !entry.getString("code").equals(call.arg("authenicode"))) {
                return Reply.fail("1", "验证码错误");
            }
            return Reply.ok();
        });
        // CERTMLPW {e_mail, user_id}: records a password mail for a member's address.
        commands.put("CERTMLPW", call -> {
            if (call.store().account(call.arg("user_id")) == null) {
                return Reply.fail("1", "该邮箱未注册");
            }
            call.store().list("passwordMails").put(new JSONObject().put("user_id", call.arg("user_id"))
                    .put("e_mail", call.arg("e_mail")).put("r_date", LocalDateTime.now().format(Store.DATE)));
            return Reply.ok();
        });
        // MODINFO {user_id, user_pw, name, gender, yearbirth, city, mobile, email, job, favorites}:
        // updates the keys sent; yearbirth is kept as yyyyMMdd (sign-up sends yyyy-MM-dd) and
        // favorites "F001,1;F002,0;..." become [{key, value}, ...].
        commands.put("MODINFO", call -> {
            JSONObject account = call.store().account(call.arg("user_id"));
            if (account == null) {
                return Reply.fail("1", "账号不存在");
            }
            for (String key : new String[] {"user_pw", "name", "gender", "yearbirth", "city", "mobile", "email", "job"}) {
                if (call.request().has(key)) {
                    account.put(key, call.arg(key));
                }
            }
            account.put("yearbirth", account.optString("yearbirth").replace("-", ""));
            if (call.request().has("favorites")) {
                JSONArray favorites = new JSONArray();
                for (String pair : call.arg("favorites").split(";")) {
                    String[] parts = pair.split(",");
                    if (parts.length == 2) {
                        favorites.put(new JSONObject().put("key", parts[0]).put("value", parts[1]));
                    }
                }
                account.put("favorites", favorites);
            }
            return Reply.ok();
        });
        // RQFIL {user_id}: RESPONSE {profil}, the URL of the profile picture ("" without one).
        commands.put("RQFIL", call -> {
            JSONObject account = call.store().account(call.arg("user_id"));
            if (account == null) {
                return Reply.fail("1", "账号不存在");
            }
            String profil = account.optString("profil");
            return Reply.ok(new JSONObject().put("profil", profil.isEmpty() ? "" : call.store().imageUrl(profil)));
        });
        // REQAPLIB {appVer}: RESPONSE [{lastVer, downUrl}] from the seed's "appVersion" when it is
        // newer than appVer, else [].
        commands.put("REQAPLIB", call -> {
            JSONObject last = call.store().list("appVersion").getJSONObject(0);
            JSONArray response = new JSONArray();
            if (newer(last.getString("lastVer"), call.arg("appVer"))) {
                response.put(call.store().view(last));
            }
            return Reply.ok(response);
        });
        // TAC: RESPONSE {service_dsc}, the terms text of the seed's "terms".
        commands.put("TAC", call -> Reply.ok(call.store().view(call.store().list("terms").getJSONObject(0))));
        // REGQNA {user_id, category, title, content, device_name}: stores a member's question.
        commands.put("REGQNA", call -> {
            if (call.store().account(call.arg("user_id")) == null) {
                return Reply.fail("1", "请先登录");
            }
            JSONObject question = new JSONObject(call.request().toString())
                    .put("r_date", LocalDateTime.now().format(Store.DATE));
            call.store().list("questions").put(question);
            return Reply.ok();
        });
    }

    /** Whether version a ("1.2.0") is later than b; missing parts count as 0. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
