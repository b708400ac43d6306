package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the messages area (seed-message.json): "messages" (id, userId, type "1" mine /
 * "2" goods / "3" vouchers, flag "1" notice / "2" feedback reply, content, dateStr, read "0"/"1";
 * a notice has heading, publishCompany, publishDate and attachment files accessory1..3, a reply
 * the id of its entry in "feedbacks"); opening a notice or reply marks it read. "guide" names the
 * guide document's file (served from stubs/server/files) and its timestamp.
 */
public class MessageRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;

        // All the user's messages of the type, newest first (the app sends no page).
        server.route("getMessageList", req -> {
            String userId = user(store, req.param("userId"), req.param("usercode"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : store.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (userId.equals(text(m, "userId")) && text(m, "type").equals(req.param("type"))) {
                    mine.add(m);
                }
            }
            mine.sort((a, b) -> text(b, "dateStr").compareTo(text(a, "dateStr")));
            JsonArray info = new JsonArray();
            for (JsonObject m : mine) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "flag", "content", "dateStr", "read"}) {
                    item.add(key, m.get(key));
                }
                info.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            return answer;
        });

        server.route("getMessageDetail", req -> {
            JsonObject m = open(store, req.param("id"), user(store, req.param("userId"), req.param("usercode")));
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"heading", "publishCompany", "publishDate", "content"}) {
                answer.add(key, m.get(key));
            }
            for (String key : new String[]{"accessory1", "accessory2", "accessory3"}) {
                if (m.has(key)) {
                    answer.addProperty(key, req.fileUrl(m.get(key).getAsString()));
                }
            }
            return answer;
        });

        server.route("getFeedBackDetail", req -> {
            JsonObject owner = store.find("users", "usercode", String.valueOf(req.param("usercode")));
            String userId = user(store, owner == null ? null : owner.get("id").getAsString(), req.param("usercode"));
            JsonObject m = open(store, req.param("id"), userId);
            JsonObject feedback = store.find("feedbacks", "id", m.get("feedbackId").getAsString());
            if (feedback == null) {
                throw new BackendServer.Failure(1, "反馈不存在");
            }
            JsonObject answer = feedback.deepCopy();
            answer.remove("id");
            answer.remove("userId");
            return answer;
        });

        server.route("loadGuideDocuments", req -> {
            JsonElement guide = store.get("guide");
            if (guide == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", req.fileUrl(guide.getAsJsonObject().get("file").getAsString()));
            answer.add("timestamp", guide.getAsJsonObject().get("timestamp"));
            return answer;
        });
    }

    /** The field as text; "" when absent. */
    private static String text(JsonObject m, String key) {
        JsonElement v = m.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The id of the user named by userId, whose usercode must match (else code 2). */
    private static String user(Store store, String userId, String usercode) {
        JsonObject user = store.requireUser(userId);
        if (!user.get("usercode").getAsString().equals(usercode)) {
            throw new BackendServer.Failure(2, "登录过期");
        }
        return user.get("id").getAsString();
    }

    /** The user's message of that id, now marked read. */
    private static JsonObject open(Store store, String id, String userId) {
        JsonObject m = store.find("messages", "id", String.valueOf(id));
        if (m == null || !userId.equals(text(m, "userId"))) {
            throw new BackendServer.Failure(1, "消息不存在");
        }
        m.addProperty("read", "1");
        return m;
    }
}
