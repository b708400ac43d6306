/*
 * Supplies extra key-value data to the crash reporter. The user passed at construction is read on
 * each crash, and its id, username and phone go into the returned map.
 */
package com.lannetia.gdd.support;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the user's id, name and phone to every crash report.
 */
public class CrashCallback extends CrashReport.CrashHandleCallback {
    private final UserInfoBean user;

    public CrashCallback(UserInfoBean user) {
        this.user = user;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                                String errorStack) {
        Map<String, String> map = new HashMap<>();
        // With no user the map is empty, so reports carry no user fields. The user is fixed at
        // construction and never refreshed.
        if (user != null) {
            map.put("id", String.valueOf(user.getId()));
            map.put("userName", user.getUsername());
            map.put("phone", user.getPhone());
        }
        return map;
    }
}
