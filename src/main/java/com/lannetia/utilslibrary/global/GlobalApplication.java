package com.lannetia.utilslibrary.global;

import android.app.Application;
import android.content.Context;

import com.lannetia.gdd.support.CrashReportHelper;

/**
 * The app's Application: keeps the application context for code without one at hand, and sets up
 * crash reporting at start.
 */
public class GlobalApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        CrashReportHelper.initCrashReport(this);
    }
}
