/*
 * Settings screen showing the image cache size, a push-notification switch, the app version and an
 * about entry. initData sets these up in order: it wires the switch, reads the cache size, then
 * shows the version name. cacheSize starts at "0" and is replaced only when the measured size is
 * non-zero, and the clear-cache click acts only while it differs from "0". Clicks reach onClick
 * through the binding's forwarders and are dispatched by view id.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.submit.ReturnPresenter;
import com.lannetia.gdd.submit.ReturnView;
import com.lannetia.gdd.profile.SettingPresenter;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.util.AppInfo;
import com.lannetia.utilslibrary.util.FileUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class SettingActivity extends BaseMVPCompatActivity<ReturnPresenter> implements ReturnView {

    AppTitle appTitle;
    TextView tvCacheSize;
    FrameLayout flClearCache;
    FrameLayout flAboutUs;
    Switch switchButton;
    TextView tvVersionName;

    /**
     * Text form of the cache size in megabytes; it stays "0" when the directory measures zero.
     */
    private String cacheSize = "0";

    /**
     * 展示缓存大小
     */
    private void showCacheSize(String size) {
        // Appends the unit, so "3" is shown as 3M.
        tvCacheSize.setText(size + "M");
    }

    private void initSwitch( ) {
        appTitle.setBackAction();

        // The checked state is set before the listener is attached, so this initial value shows no
        // toast and makes no push-service call.
        switchButton.setChecked(true);
        switchButton.setSwitchTextAppearance(this, R.style.s_true);
        switchButton.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    /**
     * 显示缓存已清除
     */
    private void clearCache() {
        showCacheSize("0");
        // Disabling clicks on the frame stops a repeat clear of the already-emptied display.
        flClearCache.setClickable(false);
        ToastUtil.showCenterToast(getString(R.string.cache_cleaned));
    }

    /**
     * 获取缓存大小
     */
    private void loadCacheSize() {
        String fileDir = getCacheDir().getAbsolutePath() + "/image_manager_disk_cache";
        // Measures the image_manager_disk_cache folder under the app's cache directory in
        // megabytes; a zero size leaves the default "0".
        if (FileUtil.getFileSize(fileDir, FileUtil.SIZE_TYPE_MB) != 0)
            cacheSize = FileUtil.getFileSize(fileDir, FileUtil.SIZE_TYPE_MB) + "";
        showCacheSize(cacheSize);
    }

    private void loadVersionName() {
        tvVersionName.setText(AppInfo.getVersionName(context));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initSwitch();
        loadCacheSize();
        loadVersionName();
    }

    @NonNull @Override public BasePresenter initPresenter() {
        return SettingPresenter.newInstance();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_clear_cache:
                // Clearing runs only when a non-zero size was recorded by loadCacheSize.
                if (null != cacheSize && !cacheSize.equals("0")) {
                    clearCache();
                }
                break;
            case R.id.fl_about_us:
                startActivity(AboutActivity.class);
                break;
        }
    }

    public void getSettingSuccess() {
        
    }
}
