package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Routes of log in, SMS code, password reset, splash ad and page-visit logging (seed-login.json:
 * "users", "flash"). The example every area's Routes class follows.
 */
public class LoginRoutes {

    private static final Random random = new Random();

    public static void register(BackendServer server) {
        Store store = server.store;

        server.route("getFlash", req -> {
            JsonElement flash = store.get("flash");
            if (flash == null) {
                return null;
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("picturePath", req.fileUrl(flash.getAsJsonObject().get("picture").getAsString()));
            return ad;
        });

        server.route("login", req -> {
            JsonObject user = store.find("users", "phone", req.param("phone"));
            if (user == null) {
                throw new BackendServer.Failure(1, "账号不存在");
            }
            if (!user.get("password").getAsString().equals(req.param("password"))) {
                throw new BackendServer.Failure(1, "密码错误");
            }
            user.addProperty("deviceId", req.param("deviceId"));
            store.expiredSessions.remove(user.get("id").getAsString());
            JsonObject answer = user.deepCopy();
            answer.remove("password");
            return answer;
        });

        server.route("sendSmsCode", req -> {
            String phone = req.param("phone");
            if (store.find("users", "phone", phone) == null) {
                throw new BackendServer.Failure(1, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("[stub] SMS code for " + phone + ": " + code);
            return null;
        });

        server.route("resetPassword", req -> {
            String phone = req.param("phone");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(req.param("code"))) {
                throw new BackendServer.Failure(1, "验证码错误");
            }
            if (!String.valueOf(req.param("password")).equals(req.param("confirmPassword"))) {
                throw new BackendServer.Failure(1, "两次输入的密码不一致");
            }
            store.find("users", "phone", phone).addProperty("password", req.param("password"));
            store.smsCodes.remove(phone);
            return null;
        });

        server.route("postRequest", req -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("currentUserId", req.param("currentUserId"));
            visit.addProperty("requestName", req.param("requestName"));
            visit.addProperty("time", System.currentTimeMillis());
            return store.insert("visits", visit);
        });
    }
}
