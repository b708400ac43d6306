/*
 * Sets up Bugly crash reporting. It builds an upload strategy, starts the reporter, and then
 * attaches the user from UserInfoStore in two ways: as a crash callback and as custom user data,
 * so that reports can be matched to an account. Call initCrashReport early with any Context; the
 * calls made here use only its application context.
 */
package com.lannetia.gdd.support;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.util.AppInfo;

public class CrashReportHelper {

    public static void initCrashReport(Context context) {
        CrashReport.setIsDevelopmentDevice(context, false); //true表示app正在调试阶段；false表示app发行
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        // The upload process is the one whose name equals the package name, or any process whose
        // name cannot be read.
        String processName = AppInfo.getProcessName();
        // 初始化策略
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // 是否是上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);

        UserInfoBean user = UserInfoStore.getInstance().getUser();
        //设置错误上报的回调
        strategy.setCrashHandleCallback(new CrashCallback(user));
        strategy.setAppVersion(AppInfo.getPackageInfo(appContext).versionName);
        strategy.setAppPackageName("com.lannetia.gdd");
        strategy.setAppReportDelay(10000);

        if (user != null) {
            CrashReport.putUserData(appContext, "id", String.valueOf(user.getId()));
            CrashReport.putUserData(appContext, "userName", user.getUsername());
            CrashReport.putUserData(appContext, "phone", user.getPhone());
            CrashReport.setUserId(String.valueOf(user.getId()));
        }
    }

}
