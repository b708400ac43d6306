package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes of the home statistics (seed-home.json): "homeCompanies" (userId, companyName, provinceId,
 * provinceName), "homeGoods" (a user's goods in a province, status "1" on sale, "2" sold out, "3"
 * waiting for shelf) and "homeSales" (one paid order: userId, provinceId, goodsId, store, taxAmount in
 * 万元, on "date" yyyy-MM-dd or "monthsAgo" + "day" counted from today). Every answer is summed
 * from the sales and goods of the user and the province sent (when none is sent, the province of the
 * user's first company, which the dashboard shows first).
 */
public class HomeRoutes {

    public static void register(BackendServer server) {
        Store store = server.store;

        server.route("getCompanies", req -> {
            String userId = store.requireUser(req.param("id")).get("id").getAsString();
            List<JsonObject> answer = new ArrayList<>();
            for (JsonObject c : select(store, "homeCompanies", userId, null)) {
                JsonObject company = c.deepCopy();
                company.remove("userId");
                answer.add(company);
            }
            return answer;
        });

        server.route("getMonthSituation", req -> {
            List<JsonObject> sales = sales(store, req);
            YearMonth now = YearMonth.now();
            List<JsonObject> current = inPeriod(sales, now.toString());
            List<JsonObject> last = inPeriod(sales, now.minusMonths(1).toString());
            double amount = sum(current), lastAmount = sum(last);
            JsonObject answer = new JsonObject();
            answer.addProperty("sameMonthStores", stores(current));
            answer.addProperty("lastMonthStores", stores(last));
            answer.addProperty("sameMonthPayOrders", current.size());
            answer.addProperty("lastMonthPayOrders", last.size());
            answer.addProperty("saleAccount", amount);
            answer.addProperty("lastSaleAccount", String.valueOf(lastAmount));
            if (lastAmount > 0) {
                answer.addProperty("monthSaleRatio", String.format("%.4f", (amount - lastAmount) / lastAmount));
            }
            answer.add("sameMonthInfoes", daily(current, now, LocalDate.now().getDayOfMonth()));
            answer.add("lastMonthInfoes", daily(last, now.minusMonths(1), now.minusMonths(1).lengthOfMonth()));
            return answer;
        });

        server.route("getBusinessGoods", req -> {
            int[] counts = new int[3];
            for (JsonObject g : goods(store, req)) {
                counts[g.get("status").getAsInt() - 1]++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("onSaleNum", String.valueOf(counts[0]));
            answer.addProperty("saleOutNum", String.valueOf(counts[1]));
            answer.addProperty("waitOnShelfNum", String.valueOf(counts[2]));
            return answer;
        });

        // This month's goods, by amount (type 1) or by number of stores (type 2).
        server.route("getGoodsSituation", req ->
                goodsSituation(store, inPeriod(sales(store, req), YearMonth.now().toString()), req.intParam("type", 1)));

        // The month "yyyy-MM" sent, or the whole year "yyyy" when the month is empty.
        server.route("fetchGoodsSituation", req -> {
            String month = req.param("month");
            String period = month == null || month.isEmpty() ? String.valueOf(req.param("year")) : month;
            return goodsSituation(store, inPeriod(sales(store, req), period), req.intParam("type", 1));
        });

        // One point a month of the year "yyyy" (up to this month for this year); none without sales.
        server.route("getYearChart", req -> {
            List<JsonObject> sales = inPeriod(sales(store, req), String.valueOf(req.param("year")));
            JsonArray info = new JsonArray();
            int year = Integer.parseInt(req.param("year"));
            int months = year == LocalDate.now().getYear() ? LocalDate.now().getMonthValue() : 12;
            for (int m = 1; !sales.isEmpty() && m <= months; m++) {
                JsonObject point = point(inPeriod(sales, YearMonth.of(year, m).toString()));
                point.addProperty("months", String.valueOf(m));
                point.addProperty("dates", YearMonth.of(year, m).toString());
                info.add(point);
            }
            return chart(info);
        });

        // One point a day of the month "yyyy-MM" (up to today for this month); none without sales.
        server.route("getMonthChart", req -> {
            YearMonth month = YearMonth.parse(req.param("month"));
            List<JsonObject> sales = inPeriod(sales(store, req), month.toString());
            JsonArray info = new JsonArray();
            int days = month.equals(YearMonth.now()) ? LocalDate.now().getDayOfMonth() : month.lengthOfMonth();
            for (int d = 1; !sales.isEmpty() && d <= days; d++) {
                JsonObject point = point(inPeriod(sales, month.atDay(d).toString()));
                point.addProperty("dates", month.atDay(d).toString());
                info.add(point);
            }
            return chart(info);
        });

        // The goods of one status ("type"), page "page" (from 1) of "rows" items.
        server.route("getGoodsList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods(store, req)) {
                if (g.get("status").getAsString().equals(req.param("type"))) {
                    list.add(g);
                }
            }
            int rows = req.intParam("rows", 10), from = (req.intParam("page", 1) - 1) * rows;
            return from < 0 || from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + rows, list.size()));
        });
    }

    /** The items of the collection for the user and (unless null) the province. */
    static List<JsonObject> select(Store store, String name, String userId, String provinceId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId)
                    && (provinceId == null || o.get("provinceId").getAsString().equals(provinceId))) {
                items.add(o);
            }
        }
        return items;
    }

    static List<JsonObject> goods(Store store, BackendServer.Request req) {
        String userId = store.requireUser(req.param("id")).get("id").getAsString();
        return select(store, "homeGoods", userId, province(store, req, userId));
    }

    /** The province sent, else the user's first company's. */
    static String province(Store store, BackendServer.Request req, String userId) {
        List<JsonObject> companies = select(store, "homeCompanies", userId, null);
        return req.param("provinceId") != null || companies.isEmpty() ? req.param("provinceId")
                : companies.get(0).get("provinceId").getAsString();
    }

    /** The user's sales in the province, each with its "date" worked out. */
    static List<JsonObject> sales(Store store, BackendServer.Request req) {
        List<JsonObject> sales = new ArrayList<>();
        String userId = store.requireUser(req.param("id")).get("id").getAsString();
        for (JsonObject s : select(store, "homeSales", userId, province(store, req, userId))) {
            JsonObject sale = s.deepCopy();
            if (!sale.has("date")) {
                YearMonth month = YearMonth.now().minusMonths(sale.get("monthsAgo").getAsInt());
                int lastDay = month.equals(YearMonth.now()) ? LocalDate.now().getDayOfMonth() : month.lengthOfMonth();
                sale.addProperty("date", month.atDay(Math.min(sale.get("day").getAsInt(), lastDay)).toString());
            }
            sales.add(sale);
        }
        return sales;
    }

    /** The sales whose date starts with the period: "yyyy", "yyyy-MM" or "yyyy-MM-dd". */
    static List<JsonObject> inPeriod(List<JsonObject> sales, String period) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject s : sales) {
            if (!period.isEmpty() && s.get("date").getAsString().startsWith(period)) {
                in.add(s);
            }
        }
        return in;
    }

    /** Sum of taxAmount, rounded to two decimals. */
    static double sum(List<JsonObject> sales) {
        double sum = 0;
        for (JsonObject s : sales) {
            sum += s.get("taxAmount").getAsDouble();
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** Number of distinct stores. */
    static int stores(List<JsonObject> sales) {
        Set<String> stores = new HashSet<>();
        for (JsonObject s : sales) {
            stores.add(s.get("store").getAsString());
        }
        return stores.size();
    }

    static JsonArray daily(List<JsonObject> sales, YearMonth month, int days) {
        JsonArray infoes = new JsonArray();
        for (int d = 1; !sales.isEmpty() && d <= days; d++) {
            JsonObject info = new JsonObject();
            info.addProperty("dates", month.atDay(d).toString());
            info.addProperty("taxAmount", sum(inPeriod(sales, month.atDay(d).toString())));
            infoes.add(info);
        }
        return infoes;
    }

    static JsonObject point(List<JsonObject> sales) {
        JsonObject point = new JsonObject();
        point.addProperty("taxAmount", String.valueOf(sum(sales)));
        point.addProperty("clientNum", String.valueOf(stores(sales)));
        return point;
    }

    static JsonObject chart(JsonArray info) {
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        return answer;
    }

    /** Per goods: name, amount and stores; biggest amount first (type 1) or most stores (type 2). */
    static JsonObject goodsSituation(Store store, List<JsonObject> sales, int type) {
        Map<String, List<JsonObject>> byGoods = new LinkedHashMap<>();
        for (JsonObject s : sales) {
            byGoods.computeIfAbsent(s.get("goodsId").getAsString(), k -> new ArrayList<>()).add(s);
        }
        List<JsonObject> info = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byGoods.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsName", store.find("homeGoods", "id", e.getKey()).get("goodsName").getAsString());
            item.addProperty("taxAmount", sum(e.getValue()));
            item.addProperty("clientNum", stores(e.getValue()));
            info.add(item);
        }
        String key = type == 2 ? "clientNum" : "taxAmount";
        info.sort((a, b) -> Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble()));
        JsonArray sorted = new JsonArray();
        info.forEach(sorted::add);
        return chart(sorted);
    }
}
