package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Zhuge analytics SDK (not served on Maven Central): only the members this app
 * calls. Keeps the identified user and the tracked events in memory; flush moves the pending
 * events to the sent ones.
 */
public class ZhugeSDK {
    private static final ZhugeSDK instance = new ZhugeSDK();

    public String userId;
    public JSONObject userProperties;
    public final List<Map<String, Object>> pending = new ArrayList<>();
    public final List<Map<String, Object>> sent = new ArrayList<>();

    public static ZhugeSDK getInstance() {
        return instance;
    }

    public synchronized void identify(Context context, String id, JSONObject properties) {
        userId = id;
        userProperties = properties;
    }

    /** The event is kept as its properties plus "$event" = its name. */
    public synchronized void track(Context context, String event, HashMap<String, Object> properties) {
        Map<String, Object> e = new HashMap<>(properties);
        e.put("$event", event);
        pending.add(e);
    }

    public synchronized void flush(Context context) {
        sent.addAll(pending);
        pending.clear();
    }
}
