/*
 * Serves the promotion-activity endpoints from seeded JSON held in the server's Store. register
 * first rewrites each seeded activity's month offset and days into dates. It then adds five routes
 * that read the Store through the small helpers below, and none of the routes changes a record.
 * listRow, products and rule shape one activity and its sub-activities into the nested list rows,
 * with rule text and prices.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes of the promotion activities: calendar board, monthly list with filters, goods search and
 * activity detail (seed-activity.json: "activities", "activityTypes", "activityStatuses", "goods").
 * A seeded activity gives its month as an offset from the current one plus startDay and endDay;
 * register turns those into startTime and endTime dates.
 */
public class ActivityRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;
        YearMonth now = YearMonth.now();
        for (JsonElement e : store.list("activities")) {
            JsonObject a = e.getAsJsonObject();
            // Records without month are skipped; the fields are removed as they are read, so an
            // activity converted here no longer has month and is not shifted again.
            if (!a.has("month")) continue;
            YearMonth m = now.plusMonths(a.remove("month").getAsInt());
            LocalDate start = m.atDay(a.remove("startDay").getAsInt());
            a.addProperty("startTime", start.toString());
            // endDay is clipped to the month's length, so 31 in a 30-day month ends on day 30;
            // startDay is not clipped, and atDay throws for a day past the month's end.
            a.addProperty("endTime", m.atDay(Math.min(a.remove("endDay").getAsInt(), m.lengthOfMonth())).toString());
            a.addProperty("createTime", start.minusDays(10) + " 10:00");
            // auditTime stays empty when auditUserName is empty; every activity with a month must
            // carry that field, or get returns null here.
            a.addProperty("auditTime", a.get("auditUserName").getAsString().isEmpty() ? "" : start.minusDays(5) + " 15:30");
        }

        // The query names are ApiService's: token, startDate, endDate and regions carry the start
        // date, end date, manufacturer (changjia) and company id. One entry per day of the range.
        server.route("getChartData", req -> {
            // to comes from startDate, which carries the end date; the loop walks from token's
            // start date up to it inclusive, and gives an empty list when the start is after the
            // end.
            LocalDate to = LocalDate.parse(req.param("startDate"));
            JsonArray days = new JsonArray();
            for (LocalDate d = LocalDate.parse(req.param("token")); !d.isAfter(to); d = d.plusDays(1)) {
                JsonArray acts = new JsonArray();
                for (JsonObject a : activities(store)) {
                    // Day d lists an activity of the requested manufacturer and company whose
                    // start and end both bound d inclusively, so a three-day activity shows in
                    // three day entries.
                    if (text(a, "changjia").equals(req.param("endDate")) && text(a, "companyId").equals(req.param("regions"))
                            && !d.isBefore(LocalDate.parse(text(a, "startTime"))) && !d.isAfter(LocalDate.parse(text(a, "endTime")))) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", text(a, "id"));
                        c.addProperty("actNo", text(a, "actNo"));
                        c.addProperty("actType", text(a, "actType"));
                        c.addProperty("actTypeName", typeName(store, text(a, "actType")));
                        c.addProperty("discountRate", text(a, "discountRate"));
                        c.addProperty("productTotal", String.valueOf(a.getAsJsonArray("productes").size()));
                        acts.add(c);
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", d.toString());
                day.add("activity", acts);
                days.add(day);
            }
            JsonObject chart = new JsonObject();
            chart.add("list", days);
            return chart;
        });

        server.route("getActivityType", req -> {
            // Only checks that the token names a user; the lists are sent unfiltered, as stored.
            store.requireUser(req.param("token"));
            JsonObject types = new JsonObject();
            types.add("activTypes", store.list("activityTypes"));
            types.add("activStatus", store.list("activityStatuses"));
            return types;
        });

        // One month ("yyyy-MM") of the user's company's activities, by start date; optional
        // filters: actStatus and actType (comma lists) and productName (part of a goods name).
        server.route("getActivityList", req -> {
            JsonObject user = store.requireUser(req.param("userId"));
            String month = req.param("currDate");
            // A missing or empty filter becomes null, which the test below treats as matching
            // everything.
            Set<String> statuses = split(req.param("actStatus"));
            Set<String> types = split(req.param("actType"));
            String name = req.param("productName");
            JsonArray rows = new JsonArray();
            List<JsonObject> byStart = activities(store);
            // byStart is a fresh list, so sorting leaves the stored order alone; startTime is an
            // ISO date, so string order is date order.
            byStart.sort(Comparator.comparing(a -> text(a, "startTime")));
            for (JsonObject a : byStart) {
                // The month test is a prefix match on startTime, so an activity that starts in the
                // previous month and runs into currDate's month is not listed.
                if (text(a, "companyId").equals(text(user, "companyId")) && text(a, "startTime").startsWith(month)
                        && (statuses == null || statuses.contains(text(a, "actStatus")))
                        && (types == null || types.contains(text(a, "actType")))
                        && (name == null || name.isEmpty() || hasGoods(a, name))) {
                    rows.add(listRow(a, store));
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("month", month);
            list.add("myActivity", rows);
            return list;
        });

        // Goods of the user's manufacturer whose name holds productName, one page of pageSize.
        server.route("searchActivity", req -> {
            JsonObject user = store.requireUser(req.param("userId"));
            // A missing productName becomes empty, which every name contains, so all of the
            // manufacturer's goods match.
            String key = req.param("productName") == null ? "" : req.param("productName");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement g : store.list("goods")) {
                if (text(g.getAsJsonObject(), "manufacturer").equals(text(user, "changjia"))
                        && text(g.getAsJsonObject(), "goodsName").contains(key)) {
                    found.add(g);
                }
            }
            int page = req.intParam("pageNum", 1);
            int size = req.intParam("pageSize", 20);
            // from is clipped to the count so a page past the end is empty, not an error: with 25
            // goods and pageSize 20, page 2 holds items 20 to 24, page 3 none, and both report
            // isLastPage because 40 and 60 reach 25.
            int from = Math.min((page - 1) * size, found.size());
            JsonArray list = new JsonArray();
            found.subList(from, Math.min(from + size, found.size())).forEach(list::add);
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("pageNum", page);
            result.addProperty("isLastPage", from + size >= found.size());
            return result;
        });

        server.route("getActivityDetail", req -> {
            JsonObject a = store.find("activities", "id", req.param("itemId"));
            if (a == null) {
                throw new BackendServer.Failure(1, "活动不存在");
            }
            // A deep copy keeps the added actTypeName and the rewritten files out of the stored
            // activity.
            JsonObject detail = a.deepCopy();
            detail.addProperty("actTypeName", typeName(store, text(a, "actType")));
            JsonArray files = new JsonArray();
            for (JsonElement f : a.getAsJsonArray("files")) {
                JsonObject file = new JsonObject();
                // Each stored entry is a file name, sent back as an object with its URL.
                file.addProperty("url", req.fileUrl(f.getAsString()));
                files.add(file);
            }
            detail.add("files", files);
            return detail;
        });
    }

    private static List<JsonObject> activities(Store store) {
        List<JsonObject> list = new ArrayList<>();
        // A new list, but holding the stored objects themselves, not copies.
        store.list("activities").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        // A missing or JSON-null field reads as "", so callers compare without null checks.
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static Set<String> split(String csv) {
        // null, not an empty set, means no filter; "a,b" gives {a, b}.
        return csv == null || csv.isEmpty() ? null : new HashSet<>(Arrays.asList(csv.split(",")));
    }

    private static String typeName(Store store, String id) {
        JsonObject type = store.find("activityTypes", "id", id);
        // An unknown type id gives an empty name, not an error.
        return type == null ? "" : text(type, "actName");
    }

    private static boolean hasGoods(JsonObject a, String name) {
        for (JsonElement p : a.getAsJsonArray("productes")) {
            if (text(p.getAsJsonObject(), "goodsName").contains(name)) return true;
        }
        return false;
    }

    /** An activity as a row of the monthly list; a "超级大牌" one lists its sub-activities. */
    private static JsonObject listRow(JsonObject a, Store store) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "actName", "actType", "startTime", "endTime", "actStatus"}) {
            row.addProperty(f, text(a, f));
        }
        // The sub-activity branch is chosen by the presence of actActivityVoList, whatever the
        // type; the row's own products use the activity for both arguments.
        row.add("myactivityProductList", products(a, a));
        if (a.has("actActivityVoList")) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("actActivityVoList")) {
                JsonObject vo = e.getAsJsonObject();
                JsonObject sub = new JsonObject();
                sub.addProperty("actName", text(vo, "actName"));
                sub.addProperty("actType", text(vo, "actType"));
                sub.addProperty("actTypeName", typeName(store, text(vo, "actType")));
                // Sub-activities have no dates of their own: each takes the parent's endTime, and
                // products(vo, a) takes the parent's start and end.
                sub.addProperty("endTime", text(a, "endTime"));
                sub.addProperty("sbplString", rule(vo));
                sub.add("myactivityProductList", products(vo, a));
                subs.add(sub);
            }
            row.add("superDiscList", subs);
        }
        return row;
    }

    private static JsonArray products(JsonObject of, JsonObject act) {
        JsonArray list = new JsonArray();
        // of supplies the goods, type and rule, and act supplies the dates; each product gets a
        // single price entry, with the same regulation actPrice for every product and its own
        // taxprice as ybmPrice.
        JsonObject regulation = of.getAsJsonObject("regulation");
        for (JsonElement e : of.getAsJsonArray("productes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("actType", text(of, "actType"));
            row.addProperty("startTime", text(act, "startTime"));
            row.addProperty("endTime", text(act, "endTime"));
            row.addProperty("productName", text(p, "goodsName"));
            row.addProperty("productSpe", text(p, "goodsSpec"));
            row.addProperty("totalQuantity", text(p, "quantity"));
            row.addProperty("regulationString", rule(of));
            JsonObject price = new JsonObject();
            price.addProperty("actPrice", text(regulation, "actPrice"));
            price.addProperty("ybmPrice", text(p, "taxprice"));
            JsonArray prices = new JsonArray();
            prices.add(price);
            row.add("appActpriceList", prices);
            list.add(row);
        }
        return list;
    }

    /** The stair rules as text, e.g. "满100元减10元" or, in units of goods (fullUnit 1), "满3件减6元". */
    private static String rule(JsonObject of) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : of.getAsJsonObject("regulation").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            // Items are joined by a full-width comma, so two stairs give "满100元减10元，满3件减6元"; any
            // fullUnit other than "1" counts in 元, and no items give "".
            sb.append(sb.length() > 0 ? "，" : "").append("满").append(text(item, "fullAmount"))
                    .append(text(item, "fullUnit").equals("1") ? "件减" : "元减").append(text(item, "deduction")).append("元");
        }
        return sb.toString();
    }
}
