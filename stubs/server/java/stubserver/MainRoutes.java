package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes of the main screen (seed-main.json): the version check from "versions" (versionNum,
 * updateContent, updateType "1" = forced, apk = a file of stubs/server/files), the new-message
 * state from the messages area's "messages" (userId, read "0"/"1") and the market picture's
 * address (signup's "marketActPic").
 */
public class MainRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;

        // The newest stored version; the app compares it with its own version code.
        server.route("checkVersion", req -> {
            JsonObject newest = null;
            for (JsonElement e : store.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (newest == null || v.get("versionNum").getAsInt() > newest.get("versionNum").getAsInt()) {
                    newest = v;
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("versionNum", newest.get("versionNum").getAsString());
            answer.addProperty("updateContent", newest.get("updateContent").getAsString());
            answer.addProperty("updateType", newest.get("updateType").getAsString());
            answer.addProperty("updateUrl", req.fileUrl(newest.get("apk").getAsString()));
            return answer;
        });

        // readStatus 1 while one of the user's messages is unread, else 0.
        server.route("getNewMessageCount", req -> {
            String userId = store.requireUser(req.param("userId")).get("id").getAsString();
            int readStatus = 0;
            for (JsonElement e : store.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (userId.equals(m.get("userId").getAsString()) && "0".equals(m.get("read").getAsString())) {
                    readStatus = 1;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("readStatus", readStatus);
            return answer;
        });

        server.route("getMarketActPicUrl", req -> {
            JsonElement pic = store.get("marketActPic");
            return pic == null ? null : req.fileUrl(pic.getAsString());
        });
    }
}
