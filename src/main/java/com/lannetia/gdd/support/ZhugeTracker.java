/*
 * Reports user identity and a start-up event to the Zhuge analytics SDK, keyed by the device id.
 * identifyUser attaches the user's profile fields to the device. trackStartUp records one StartUp
 * event carrying the same fields, then flushes the SDK right away.
 */
package com.lannetia.gdd.support;

import com.lannetia.common.widget.DeviceUtils;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.global.GlobalApplication;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhugeTracker {

    public static void identifyUser(UserInfoBean user) {
        JSONObject properties = new JSONObject();

        // A null user still identifies the device, with an empty property set.
        if (user != null) {
            try {

                properties.put("用户id", user.getId());
                properties.put("厂家", user.getChangjia());
                properties.put("邮箱", user.getEmail());
                properties.put("手机", user.getPhone());
                properties.put("姓名", user.getUsername());
                properties.put("职务", user.getZhiwu());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ZhugeSDK.getInstance().identify(GlobalApplication.getContext(), DeviceUtils.getDeviceId() , properties);
    }

    public static void trackStartUp(UserInfoBean user) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("deviceId", DeviceUtils.getDeviceId());

        // Unlike the JSONObject above, HashMap keeps null field values as entries.
        if (user != null) {
            event.put("用户id", user.getId());
            event.put("厂家", user.getChangjia());
            event.put("邮箱", user.getEmail());
            event.put("手机", user.getPhone());
            event.put("姓名", user.getUsername());
            event.put("职务", user.getZhiwu());
        }

        ZhugeSDK.getInstance().track(GlobalApplication.getContext(), "StartUp", event);

        flushEvents();
    }

    public static void flushEvents() {
        ZhugeSDK.getInstance().flush(GlobalApplication.getContext());
    }



}
