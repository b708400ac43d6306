/*
 * Stores the application context in a static field at start. When the gdd.backend system property
 * is set, it points crash reports at that backend, then starts crash reporting through
 * CrashReportHelper.
 */
package com.lannetia.utilslibrary.global;

import android.app.Application;
import android.content.Context;

import com.lannetia.gdd.support.CrashReportHelper;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app's Application: keeps the application context for code without one at hand, and sets up
 * crash reporting at start.
 */
public class GlobalApplication extends Application {
    /**
     * Null until onCreate has run, so getContext returns null before that.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The setting that points the backend at another server takes crash reports there too.
        String backend = System.getProperty("gdd.backend");
        if (backend != null) CrashReport.setServerUrl(backend + "app/crashReport");
        CrashReportHelper.initCrashReport(this);
    }
}
