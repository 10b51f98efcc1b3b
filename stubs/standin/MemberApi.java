// Part of the stand-in server (see AppServer): the member and home API of the app's back end,
// with its users, SMS codes, sessions and app releases kept in memory.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * open/member/v1/*: SMS auth codes (sent to the stand-in's SMS outbox, standin/sms), log in or
 * register, member info and its edit, log out, token check, close account; open/home/v1/*: the
 * version info of the published releases (standin/release publishes one, standin/withdraw withdraws
 * them all; standin/app.apk is a small package file a release can name as its download).
 */
final class MemberApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** mobile → the code last sent to it, used once. */
    private static final Map<String, String> AUTH_CODES = new HashMap<>();
    /** mobile → the SMS outbox: the last code sent. */
    private static final Map<String, String> SMS = new HashMap<>();
    /** mobile → member. */
    private static final Map<String, JSONObject> MEMBERS = new HashMap<>();
    /** token → mobile. */
    private static final Map<String, String> TOKENS = new HashMap<>();
    /** version → release, ordered by version. */
    private static final TreeMap<String, JSONObject> RELEASES = new TreeMap<>(MemberApi::compareVersions);

    private MemberApi() {
    }

    static void register() {
        AppServer.route("open/member/v1/getAuthCode", MemberApi::authCode);
        AppServer.route("open/member/v1/loginAndRegister", MemberApi::login);
        AppServer.route("open/member/v1/getMemberBaseInfo", call -> withMember(call, AppServer::ok));
        AppServer.route("open/member/v1/editMemberBaseInfo", call -> withMember(call, member -> {
            for (String key : new String[]{"nickName", "email", "headImage"}) {
                if (call.params.containsKey(key)) {
                    member.put(key, call.params.getString(key));
                }
            }
            return AppServer.ok(new JSONObject());
        }));
        AppServer.route("open/member/v1/tokenCheck", call -> withMember(call, member -> AppServer.ok(new JSONObject())));
        AppServer.route("open/member/v1/logout", call -> withMember(call, member -> {
            TOKENS.remove(call.authorization);
            return AppServer.ok(new JSONObject());
        }));
        AppServer.route("open/member/v1/logOff", call -> withMember(call, member -> {
            String mobile = member.getString("mobile");
            MEMBERS.remove(mobile);
            TOKENS.values().removeIf(mobile::equals);
            return AppServer.ok(new JSONObject());
        }));
        AppServer.route("open/home/v1/getVersionInfo", MemberApi::versionInfo);
        AppServer.route("standin/release", call -> {
            RELEASES.put(call.params.getString("version"), release(call.params));
            return AppServer.ok(new JSONObject());
        });
        AppServer.route("standin/withdraw", call -> {
            RELEASES.clear();
            return AppServer.ok(new JSONObject());
        });
        AppServer.route("standin/app.apk", call -> "ones stand-in package");
        AppServer.route("standin/sms", call -> AppServer.ok(SMS.get(call.params.getString("mobile"))));
    }

    /** The member whose token the request carries, or null. */
    static JSONObject member(String token) {
        String mobile = token == null ? null : TOKENS.get(token);
        return mobile == null ? null : MEMBERS.get(mobile);
    }

    private static Object withMember(AppServer.Call call, java.util.function.Function<JSONObject, Object> answer) {
        JSONObject member = member(call.authorization);
        return member == null ? AppServer.fail(401, "登录已失效，请重新登录") : answer.apply(member);
    }

    private static Object authCode(AppServer.Call call) {
        String mobile = call.params.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return AppServer.fail(400, "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        AUTH_CODES.put(mobile, code);
        SMS.put(mobile, code);
        System.out.println("[stand-in SMS] " + mobile + ": " + code);
        return AppServer.ok(new JSONObject());
    }

    private static Object login(AppServer.Call call) {
        String mobile = call.params.getString("mobile");
        String code = call.params.getString("authCode");
        if (mobile == null || code == null || !code.equals(AUTH_CODES.get(mobile))) {
            return AppServer.fail(400, "验证码错误");
        }
        AUTH_CODES.remove(mobile);
        boolean isNew = !MEMBERS.containsKey(mobile);
        JSONObject member = MEMBERS.get(mobile);
        if (isNew) {
            member = new JSONObject();
            member.put("uid", String.valueOf(100000 + MEMBERS.size() + 1));
            member.put("mobile", mobile);
            member.put("userName", mobile);
            member.put("nickName", "用户" + mobile.substring(mobile.length() - 4));
            member.put("email", "");
            member.put("headImage", "");
            member.put("tradeCode", "");
            member.put("status", "1");
            member.put("mechanism", call.params.getString("mechanism"));
            MEMBERS.put(mobile, member);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, mobile);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        member.put("token", token);
        member.put("lastLoginDate", now);

        JSONObject data = new JSONObject();
        data.put("identityId", member.getString("uid"));
        data.put("isNew", isNew ? "1" : "0");
        data.put("lastLoginDate", now);
        data.put("token", token);
        return AppServer.ok(data);
    }

    /**
     * currVersion is the release the app reports (null when unknown), lastVersion the newest; the
     * first version reported becomes the first release.
     */
    private static Object versionInfo(AppServer.Call call) {
        String version = call.params.getString("version");
        if (RELEASES.isEmpty() && version != null) {
            JSONObject first = new JSONObject();
            first.put("version", version);
            first.put("status", 1);
            RELEASES.put(version, release(first));
        }
        JSONObject data = new JSONObject();
        data.put("currVersion", version == null ? null : RELEASES.get(version));
        data.put("lastVersion", RELEASES.isEmpty() ? null : RELEASES.lastEntry().getValue());
        return AppServer.ok(data);
    }

    private static JSONObject release(JSONObject params) {
        JSONObject release = new JSONObject();
        release.put("version", params.getString("version"));
        release.put("status", params.getInteger("status") == null ? 1 : params.getInteger("status"));
        release.put("vdesc", params.getString("vdesc"));
        release.put("downloadUrl", params.getString("downloadUrl"));
        release.put("appType", "android");
        return release;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return a.compareTo(b);
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
