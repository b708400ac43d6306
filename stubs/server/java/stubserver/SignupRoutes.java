package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Routes of the promotion sign-up (seed-signup.json: "promotions" with their apply window as day
 * offsets from today, "subActs", "areas" (province trees), "adSpaces", "shopTypes",
 * "marketActPic"). Uploaded images are kept in "uploads"; a submitted form becomes an entry of
 * ActivityRoutes' "activities" (status 1, 审核中), so it shows in the activity list and detail.
 */
public class SignupRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;
        LocalDate today = LocalDate.now();
        for (JsonElement e : store.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("applyDays")) continue;
            JsonArray days = p.remove("applyDays").getAsJsonArray();
            p.addProperty("applyStartTime", today.plusDays(days.get(0).getAsInt()).toString());
            p.addProperty("applyEndTime", today.plusDays(days.get(1).getAsInt()).toString());
        }

        // The promotions whose sign-up window holds today, with the activity statuses.
        server.route("getPromotion", req -> {
            store.requireUser(req.param("id"));
            String now = LocalDate.now().toString();
            JsonArray open = new JsonArray();
            for (JsonElement e : store.list("promotions")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (text(p, "applyStartTime").compareTo(now) > 0 || text(p, "applyEndTime").compareTo(now) < 0) continue;
                p.addProperty("appSecond", req.fileUrl(text(p, "appSecond")));
                p.addProperty("appThree", req.fileUrl(text(p, "appThree")));
                open.add(p);
            }
            JsonObject result = new JsonObject();
            result.add("activTypes", open);
            result.add("activStatus", store.list("activityStatuses"));
            return result;
        });

        server.route("getMarketActPic", req -> req.fileUrl(store.get("marketActPic").getAsString()));

        // The area tree of the user's (first company's) province.
        server.route("getActRanges", req -> {
            JsonObject user = store.requireUser(req.param("activityId"));
            String province = text(user.getAsJsonArray("companys").get(0).getAsJsonObject(), "provinceId");
            JsonObject area = store.find("areas", "id", province);
            if (area == null) throw new BackendServer.Failure(1, "无可选活动范围");
            return area;
        });

        server.route("getSubActs", req -> {
            JsonArray subs = new JsonArray();
            for (JsonElement e : store.list("subActs")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                if (s.remove("promotionId").getAsString().equals(req.param("parentId"))) subs.add(s);
            }
            JsonObject result = new JsonObject();
            result.add("activList", subs);
            return result;
        });

        // The PC and APP ad spaces bookable for the activity type.
        server.route("getAdSpace", req -> {
            JsonObject result = new JsonObject();
            result.add("pcActAdvertPayBase", new JsonArray());
            result.add("appActAdvertPayBase", new JsonArray());
            for (JsonElement e : store.list("adSpaces")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.getAsJsonArray("actTypes").contains(new JsonPrimitive(req.intParam("token", 0)))) continue;
                JsonObject space = new JsonObject();
                space.add("id", s.get("id"));
                space.add("advertSource", s.get("advertSource"));
                result.getAsJsonArray(text(s, "platform") + "ActAdvertPayBase").add(space);
            }
            return result;
        });

        server.route("uploadImage", req -> {
            for (BackendServer.Part part : req.parts) {
                if (!"file".equals(part.name)) continue;
                JsonObject upload = new JsonObject();
                String name = "upload-" + (store.list("uploads").size() + 1) + "-" + part.filename;
                upload.addProperty("name", name);
                upload.addProperty("data", Base64.getEncoder().encodeToString(part.bytes));
                store.list("uploads").add(upload);
                JsonObject answer = new JsonObject();
                answer.addProperty("fileName", req.fileUrl(name));
                answer.addProperty("fileSize", part.bytes.length);
                return answer;
            }
            throw new BackendServer.Failure(1, "没有上传的图片");
        });

        // The sign-up form (JSON in "index") becomes an activity under review.
        server.route("getPicUrl", req -> {
            JsonObject form = JsonParser.parseString(req.param("index")).getAsJsonObject();
            JsonObject user = store.requireUser(text(form, "userId"));
            JsonObject promotion = store.find("promotions", "id", text(form, "actTypeId"));
            if (promotion == null) throw new BackendServer.Failure(1, "活动不存在");
            int n = store.list("activities").size() + 1;
            while (store.find("activities", "id", "S" + n) != null) n++;
            JsonObject act = new JsonObject();
            act.addProperty("id", "S" + n);
            act.addProperty("actNo", String.format("BM%03d", n));
            act.addProperty("actName", text(promotion, "actName"));
            act.addProperty("actType", form.get("actType").getAsInt());
            act.addProperty("actStatus", "1");
            act.addProperty("onlineFlag", "0");
            act.addProperty("changjia", text(user, "changjia"));
            act.addProperty("companyId", text(user, "companyId"));
            act.addProperty("startTime", text(form, "startTime"));
            act.addProperty("endTime", text(form, "endTime"));
            act.addProperty("period", form.get("period").getAsInt());
            act.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            act.addProperty("createUserName", text(user, "username"));
            act.addProperty("auditUserName", "");
            act.addProperty("auditTime", "");
            act.addProperty("weatherSign", text(form, "weatherSign"));
            act.addProperty("actNote", text(form, "actNote"));
            act.addProperty("discountRate", number(form.get("discountRate")));
            act.add("advertId", form.get("advertId"));
            act.addProperty("pcActAdvertPayBase", adSpaces(store, form, "pc"));
            act.addProperty("appActAdvertPayBase", adSpaces(store, form, "app"));
            JsonArray objects = new JsonArray();
            for (String id : text(form, "actObject").split(",")) {
                objects.add(store.list("shopTypes").get(Integer.parseInt(id.trim()) - 1));
            }
            act.add("actObjectArr", objects);
            act.add("areas", form.get("areas"));
            Set<String> checked = new LinkedHashSet<>();
            for (JsonElement e : form.getAsJsonArray("areas")) {
                checked.add(text(e.getAsJsonObject(), "cityName") + text(e.getAsJsonObject(), "areaName"));
            }
            JsonArray checkedArr = new JsonArray();
            checked.forEach(checkedArr::add);
            act.add("checked", checkedArr);
            JsonArray files = new JsonArray();
            if (form.has("files")) {
                for (JsonElement e : form.getAsJsonArray("files")) {
                    String url = text(e.getAsJsonObject(), "url");
                    files.add(url.substring(url.lastIndexOf('/') + 1));
                }
            }
            act.add("files", files);
            if (form.has("children")) {
                // 超级大牌: each sub-activity form is one entry; the goods of all of them are listed.
                JsonArray subs = new JsonArray();
                JsonArray goods = new JsonArray();
                for (JsonElement e : form.getAsJsonArray("children")) {
                    JsonObject child = e.getAsJsonObject();
                    JsonObject sub = new JsonObject();
                    JsonObject subAct = store.find("subActs", "id", text(child, "actTypeId"));
                    sub.addProperty("actName", subAct == null ? "" : text(subAct, "subActName"));
                    sub.add("actType", child.get("actType"));
                    sub.add("productes", child.get("productes"));
                    sub.add("regulation", regulation(child));
                    goods.addAll(child.getAsJsonArray("productes"));
                    subs.add(sub);
                }
                act.add("actActivityVoList", subs);
                act.add("productes", goods);
                act.add("regulation", subs.size() > 0 ? subs.get(0).getAsJsonObject().get("regulation") : regulation(new JsonObject()));
            } else {
                act.add("productes", form.has("productes") ? form.get("productes") : new JsonArray());
                act.add("regulation", regulation(form));
            }
            store.list("activities").add(act);
            return act.get("id").getAsString();
        });
    }

    /** The form's regulation, with an (empty) stair list when it has none. */
    private static JsonObject regulation(JsonObject form) {
        JsonObject r = form.has("regulation") ? form.getAsJsonObject("regulation").deepCopy() : new JsonObject();
        if (!r.has("items")) r.add("items", new JsonArray());
        return r;
    }

    /** The names of the form's chosen ad spaces of one platform, joined by "、". */
    private static String adSpaces(Store store, JsonObject form, String platform) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : form.getAsJsonArray("advertId")) {
            JsonObject s = store.find("adSpaces", "id", id.getAsString());
            if (s != null && text(s, "platform").equals(platform)) {
                names.append(names.length() > 0 ? "、" : "").append(text(s, "advertSource"));
            }
        }
        return names.toString();
    }

    private static String number(JsonElement e) {
        if (e == null) return "";
        double d = e.getAsDouble();
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
