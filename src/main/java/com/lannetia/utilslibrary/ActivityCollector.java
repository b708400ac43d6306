/*
 * Process-wide list of activities behind one eagerly created instance; finishAll closes them and
 * empties the list.
 */
package com.lannetia.utilslibrary;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (the base activity adds and removes itself) so they can all be closed.
 */
public class ActivityCollector {
    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void finishAll() {
        // Iterates a copy so the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        // Cleared at once; each activity's later removeActivity call then finds nothing to remove.
        activities.clear();
    }

    /** Leaves the app: closes every screen. */
    public void exitApp() {
        finishAll();
    }
}
