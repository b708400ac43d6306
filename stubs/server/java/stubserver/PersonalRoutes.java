package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Routes of the personal centre: the edited profile (job, email, birthday, sex "0" man / "1" woman)
 * is written into the user of "users", so the next login answers it; a feedback is kept in
 * "feedbacks" (userId, heading, opinion, submitDate, operateDate and operateOpinion empty until
 * answered), where the messages' feedback replies read it.
 */
public class PersonalRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;

        server.route("modifyInfo", req -> {
            JsonObject user = user(store, req);
            user.addProperty("zhiwu", req.param("job"));
            user.addProperty("email", req.param("email"));
            user.addProperty("birthday", req.param("birthday"));
            user.addProperty("sex", req.param("sex"));
            return null;
        });

        server.route("submitFeedback", req -> {
            JsonObject user = user(store, req);
            String title = req.param("title"), content = req.param("content");
            if (title == null || title.isEmpty() || content == null || content.isEmpty()) {
                throw new BackendServer.Failure(1, "请填写反馈标题和内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("userId", user.get("id"));
            feedback.addProperty("heading", title);
            feedback.addProperty("opinion", content);
            feedback.addProperty("submitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return store.insert("feedbacks", feedback);
        });
    }

    /** The user the request names by userId, whose usercode must match. */
    private static JsonObject user(Store store, BackendServer.Request req) {
        JsonObject user = store.requireUser(req.param("userId"));
        if (!user.get("usercode").getAsString().equals(req.param("usercode"))) {
            throw new BackendServer.Failure(2, "登录过期");
        }
        return user;
    }
}
