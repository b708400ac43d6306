/*
 * Keeps the user and a few app values in one private SharedPreferences file. The user is saved as
 * Gson JSON and mirrored in a static cache, so getUser reads storage only until a user is loaded
 * or saved. isLoggedIn and logout are built on getUser and saveUser. GlobalApplication must
 * already return a context when the class loads, because the instance is created eagerly.
 */
package com.lannetia.gdd.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.global.GlobalApplication;

public class UserInfoStore {


    /**
     * One editor is reused for every write; each setter calls apply, which updates memory at once
     * and writes to disk later.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;


    private static UserInfoBean cachedUser;

    private static UserInfoStore instance = new UserInfoStore();

    private UserInfoStore() {
        prefs = GlobalApplication.getContext().getSharedPreferences("share_preference_default", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static UserInfoStore getInstance() {
        if (instance == null) {
            synchronized(SharedPreferences.class) {
                if (instance == null) {
                    instance = new UserInfoStore();
                }
            }
        }
        return instance;
    }

    public void saveUser(UserInfoBean user) {
        // A null user is saved as an empty value and clears the cache, so later reads find no
        // saved user.
        if (user == null) {
            editor.putString("userInfoJson", "");
        } else {
            Gson gson = new Gson();
            editor.putString("userInfoJson", gson.toJson(user));
        }
        editor.apply();

        cachedUser = user;
    }

    public String getDynamicImgPath() {
        return prefs.getString("dynamicImgPath", "");
    }

    /**
     * 获取用户, 可能是没有登录
     * @return
     */
    public UserInfoBean getUser() {
        if (cachedUser == null) {
            String json = prefs.getString("userInfoJson", "");
            if (TextUtils.isEmpty(json)) {
               // Nothing is cached on this path, so each call returns a new blank object, and
               // changes made to it are not kept.
               return new UserInfoBean();
            } else {
                Gson gson = new Gson();
                cachedUser = gson.fromJson(json, UserInfoBean.class);
            }
        }
        return cachedUser;
    }

    /**
     * 判断用户是否登录
     * @return
     */
    public boolean isLoggedIn() {
        if (getUser() == null) {
            return false;
        }
        return getUser().  getId() != 0;
    }

    public void logout() {
        if (isLoggedIn()) {
            // Only the id is cleared; the other fields stay in the saved JSON.
            getUser().setId(0);
            saveUser(getUser());
        }
    }

    public void saveTimestamp(long timestamp) {
        editor.putLong("timestamp", timestamp);
        editor.apply();
    }

    public long getTimestamp() {
        return prefs.getLong("timestamp", 0);
    }

    public void saveDynamicImgPath(String dynamicImgPath) {
        editor.putString("dynamicImgPath", dynamicImgPath);
        editor.apply();
    }
}
