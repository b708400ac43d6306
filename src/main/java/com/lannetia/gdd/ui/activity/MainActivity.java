/*
 * Main screen holding four fragment pages that switch only through a custom bottom navigation bar.
 * initData builds the pager, then asks the presenter for a marketing picture URL, the unread
 * message state and version info; the presenter answers through the AppInfoView callbacks here. A
 * newer version opens an update dialog whose update button switches to a progress view and starts
 * the APK download. The unread state sets the message dot on the bar. Back presses pop fragments,
 * and exiting needs a second press within two seconds.
 */
package com.lannetia.gdd.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.NewMessageBean;
import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.config.AppConfig;
import com.lannetia.gdd.update.AppInfoPresenter;
import com.lannetia.gdd.update.AppInfoView;
import com.lannetia.gdd.model.home.SystemApi;
import com.lannetia.gdd.home2.HomePresenter;
import com.lannetia.gdd.ui.fragment.home.ActiviFragment;
import com.lannetia.gdd.ui.fragment.home.HomepageFragment;
import com.lannetia.gdd.ui.fragment.home.MessageFragment;
import com.lannetia.gdd.ui.fragment.home.ProtocolFragment;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.widget.CustomBottomNavigationView;
import com.lannetia.gdd.widget.CustomViewPager;
import com.lannetia.utilslibrary.adapter.FragmentAdapter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.AppInfo;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目主界面
 */
public class MainActivity extends BaseMVPCompatActivity<AppInfoPresenter> implements AppInfoView {
  public static boolean isDownloadDynamicImgSuccess = false;
  CustomBottomNavigationView custom_bottom_navigation_view;

  CustomViewPager viewPager;
  TextView progressText;
  ProgressBar progressBar;

  private AlertDialog updateDialog;
  /**
   * Cached by fetchNewMessageCount; onResume reuses it to refresh the message dot and does nothing
   * while it is null.
   */
  private UserInfoBean userInfo;

  /**
   * Created with the activity and attached to the bar in initData.
   */
  private CustomBottomNavigationView.NavigationItemListener navigationListener = new BottomNavListener(MainActivity.this);
  private void requestMarketActPic() {
    mPresenter.requestMarketActPicUrl();
  }
  private void fetchNewMessageCount() {
    // Reads the stored user; with none stored, no request is sent and userInfo stays null.
    userInfo = UserInfoStore.getInstance().getUser();
    if (userInfo == null) return;
    mPresenter.requestNewMsgNum(userInfo.getId(), userInfo.getUsercode());
  }
  @Override
  public void checkUpdateSuccess(VersionInfo versionInfo) {
    if (versionInfo == null) return;
    int remoteVersion = 0;
    try {
      // A missing or non-numeric version string leaves remoteVersion at 0, which never exceeds an
      // installed version code, so no dialog appears.
      remoteVersion = Integer.parseInt(versionInfo.getVersionNum());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    // For example, "12" against installed version 11 shows the dialog, while "12" against 12 does
    // not.
    if (remoteVersion > AppInfo.getVersionCode(mContext)) showUpdateDialog(versionInfo);
  }
  public void dismissUpdateDialog() {
    if (updateDialog != null && updateDialog.isShowing()) {
      updateDialog.dismiss();
      // Cleared so a repeated call does nothing.
      updateDialog = null;
    }
  }
  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return HomePresenter.create();
  }

  @Override
  public void newMsgNumSuccess(RequestBaseBean<NewMessageBean> response) {
    NewMessageBean messageBean = response.getResult();
    if (messageBean == null) return;
    int readStatus = messageBean.getReadStatus();
    // Only 0 and 1 change the dot: 0 sets -1 and 1 sets 0; any other status leaves the bar as it
    // is.
    switch (readStatus) {
      case 0:
        custom_bottom_navigation_view.setMyDotNum(-1);
        break;
      case 1:
        custom_bottom_navigation_view.setMyDotNum(0);
        break;
    }
  }
  @Override
  public void onBackPressedSupport() {
    // With more than one back stack entry, a fragment is popped and exiting is not considered.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) pop();
    else if (System.currentTimeMillis() - AppConfig.timestamp < 2000) {
      // Flushes queued analytics events before the activity closes.
      ZhugeSDK.getInstance().flush(getApplicationContext());
      setTransitionEnabled(false);
      finish();
    } else {
      AppConfig.timestamp = System.currentTimeMillis();
      ToastUtil.showCenterToast(getString(R.string.press_again));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Without a cached user, the refresh is skipped.
    if (userInfo == null) return;
    mPresenter.requestNewMsgNum(userInfo.getId(), userInfo.getUsercode());
  }

  @Override
  public void requestMarketActPicUrlSuccess(String result) {
    downloadMarketPic(result);
  }

  private void downloadMarketPic(String result) {
    // The download runs on a new plain thread rather than on the main thread.
    new Thread(new DownloadDynamicImgRunnable(this, result)).start();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Swiping is disabled, so pages change only through the navigation listener.
    viewPager.setSlidingEnable(false);
    viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
    List<Fragment> fragments = new ArrayList<>();
                             // List order fixes the page indices, with the home page at index 0 to
                             // match setCurrentItem(0) and setSelectedPosition(0) below.
                             fragments.add(new HomepageFragment());
                             fragments.add(new ProtocolFragment());
                             fragments.add(new ActiviFragment());
                             fragments.add(new MessageFragment());
    FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(fragmentAdapter);
    custom_bottom_navigation_view.setOnNavigationItemSelectedListener(navigationListener);
    viewPager.setCurrentItem(0);
    custom_bottom_navigation_view.setSelectedPosition(0);
    // The three requests go out once the pager is ready, and their results come back through the
    // callbacks above.
    requestMarketActPic();
    fetchNewMessageCount();
    mPresenter.checkUpdate();
  }

  private void showUpdateDialog(final VersionInfo versionInfo) {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_update_notice, null);
    TextView tvDesc = view.findViewById(R.id.dialog_update_notice_tv_desc);
    Button btnCancel = view.findViewById(R.id.btn_cancel);
    Button btnUpdate = view.findViewById(R.id.btn_ensure);
    // Progress views are kept in fields rather than locals, so they stay reachable through the
    // activity after this method returns, while the download runs.
    progressText= view.findViewById(R.id.tv_progress);
    progressBar= view.findViewById(R.id.progressBar);
    RelativeLayout relProgress = view.findViewById(R.id.relative_progress);
    LinearLayout llBase = view.findViewById(R.id.base_dialog_layout);
    builder.setView(view);
    updateDialog = builder.create();
    // 更新描述
    tvDesc.setText(versionInfo.getUpdateContent());
    String updateType = versionInfo.getUpdateType(); // 1 强制更新
    // Update type "1" hides the cancel button, leaving update as the only way out of the dialog.
    if (updateType.equals("1")) btnCancel.setVisibility(View.GONE);
    else btnCancel.setVisibility(View.VISIBLE);
    btnCancel.setOnClickListener(new UpdateDialogDismissListener(this));
    btnUpdate.setOnClickListener(new UpdateClickListener(this, relProgress, llBase, versionInfo));
    updateDialog.setOnCancelListener(new UpdateDialogCancelListener(this));
    // 点击弹窗外部不会取消弹窗
    updateDialog.setCanceledOnTouchOutside(false);
    // Also blocks the back key, so the dialog closes only through its buttons.
    updateDialog.setCancelable(false);
    updateDialog.show();
  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  /** 开始下载安装包 */
  final void startApkDownload(RelativeLayout relProgress, LinearLayout llBase, VersionInfo versionInfo) {
    // Swaps the notice and buttons for the progress area before the request starts, so progress
    // shows from the first update.
    relProgress.setVisibility(View.VISIBLE);
    llBase.setVisibility(View.GONE);
    // The URL comes from versionInfo, and the listener receives the activity, the file name and
    // the version info.
    SystemApi.create().fetchWithObserver(versionInfo.getUpdateUrl(), new DownloadProgressListener(this, "gdd.apk", versionInfo));
  }

}
