package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The backend's data, in memory. Loaded from every seed-*.json beside the server: each file is
 * one JSON object whose keys are collections (arrays, merged across files) or single values.
 */
public class Store {

    private final Map<String, JsonElement> data = new HashMap<>();
    /** SMS codes issued, by phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Ids of users whose session was ended (logged in elsewhere); a new login restores it. */
    public final Set<String> expiredSessions = new HashSet<>();

    public Store(File dir) {
        File[] seeds = dir.listFiles((d, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (seeds == null) {
            return;
        }
        for (File seed : seeds) {
            try {
                String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        list(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        data.put(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed " + seed, e);
            }
        }
    }

    /** The collection of that name (created empty when absent). */
    public synchronized JsonArray list(String name) {
        JsonElement list = data.get(name);
        if (list == null) {
            list = new JsonArray();
            data.put(name, list);
        }
        return list.getAsJsonArray();
    }

    /** The first item of the collection whose field, as text, equals value; or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Appends the item, giving it the next free "id" unless it has one. */
    public synchronized JsonObject insert(String name, JsonObject item) {
        if (!item.has("id")) {
            int max = 0;
            for (JsonElement e : list(name)) {
                JsonElement id = e.getAsJsonObject().get("id");
                max = id == null ? max : Math.max(max, id.getAsInt());
            }
            item.addProperty("id", max + 1);
        }
        list(name).add(item);
        return item;
    }

    /** A single value (non-array key of a seed file), or null. */
    public synchronized JsonElement get(String key) {
        return data.get(key);
    }

    public synchronized void put(String key, JsonElement value) {
        data.put(key, value);
    }

    /** The user with that id; code 2 when there is none or its session was ended. */
    public synchronized JsonObject requireUser(String id) {
        JsonObject user = find("users", "id", String.valueOf(id));
        if (user == null || expiredSessions.contains(String.valueOf(id))) {
            throw new BackendServer.Failure(2, "登录过期");
        }
        return user;
    }
}
