/*
 * Launch screen that gets three permissions, may show an ad image with a countdown, then opens the
 * main screen for a logged-in user or the login screen otherwise. initData requests the
 * permissions, and onResume starts the flow once all three are granted, so returning from system
 * settings also continues it. With a network, the ad request and a three-tick splash timer run
 * together; presenter callbacks set hasAd and the picture path, and each timer tick checks them.
 * An ad image stops the splash timer and starts a second three-second label countdown, whose
 * completion navigates on unless the user skipped first.
 */
package com.lannetia.gdd.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.flash.FlashView;
import com.lannetia.gdd.h.splash.FlashAdPresenter;
import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.support.ZhugeTracker;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.dialog.MessageDialog;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.net.RxHelper;
import com.lannetia.utilslibrary.util.AppLog;
import com.lannetia.utilslibrary.util.ImageUtil;
import com.lannetia.utilslibrary.utils.NetworkUtil;
import com.lannetia.utilslibrary.utils.ScreenUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** 启动页面 */
public class SplashActivity extends BaseMVPCompatActivity<FlashAdPresenter> implements FlashView {
  ImageView ivAd;
  TextView tvCountDown;
  LinearLayout llSkip;
  MessageDialog dialog;
  /**
   * Set by the skip button and the back key so that completion of the ad countdown does not
   * navigate again.
   */
  boolean skipped;

  private boolean hasAd;
  private String adPicturePath;
  /**
   * Source of the 3, 2, 1 values produced by both countdown mappers.
   */
  int countdownSeconds = 3;
  /**
   * Null until the splash timer subscribes; onResume relies on this to start the flow only once.
   */
  Disposable timerDisposable;

  /**
   * 开始秒数计时器
   */
  private void startCountdownLabel() {
    // Ticks at 1, 2 and 3 seconds with indices 0 to 2, mapped to 3, 2, 1 for the label; completion
    // after the third tick leads to navigation.
    Observable.interval(1, TimeUnit.SECONDS)
      .take(3)
      .map(new AdCountdownMapper(this))
      .compose(RxHelper.applySchedulers())
      .subscribe(new CountdownTextObserver(this));
  }

  /**
   * 开始启动页倒计时
   */
  private void startSplashTimer() {
    // Each of the three ticks calls onTimerFinished, and only a tick after the ad callback has set
    // hasAd acts.
    Observable.interval(1, TimeUnit.SECONDS)
      .take(3)
      .map(new SplashCountdownMapper(this))
      .compose(RxHelper.applySchedulers())
      .subscribe(new SplashTimerObserver(this));
  }


  /**
   * 权限获取成功
   */
  private void onPermissionsGranted() {
    AppLog.printMessage("宽：" + ScreenUtil.getScreenWidth(this) + " 高：" + ScreenUtil.getScreenHeight(this));
    // Closes the dialog left by an earlier denial once the permissions arrive through settings.
    if (dialog!=null) dialog.dismiss();
    if (NetworkUtil.isNetworkAvailable(this)) {
      mPresenter.loadAd();
      startSplashTimer();
    } else navigateToNext(); // 没有网络直接进入下个界面
  }

  /**
   * 请求权限
   */
  @SuppressLint("CheckResult")
  private void requestPermissions() {
    new RxPermissions(this).request(
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).subscribe(new PermissionResultConsumer(this));
  }

  /**
   * 有广告时关闭计时器，展示广告图并开始倒计时
   */
  final void onTimerFinished() {
    if (hasAd) {
      // Stops further ticks so the ad is loaded and the label countdown started only once.
      closeTimer();
      // Even with hasAd set, an empty picture path ends the splash at once.
      if (TextUtils.isEmpty(adPicturePath)) {
        navigateToNext();
      } else {
        ImageUtil.loadImage(SplashActivity.this, adPicturePath, ivAd, R.drawable.bottom_white_bg);
        llSkip.setVisibility(View.VISIBLE);
        startCountdownLabel();
      }
    }
  }

  /**
   * 跳去指定界面
   */
  final void navigateToNext() {
    // 判断目标页面
    if (UserInfoStore.getInstance().isLoggedIn()) {
      // The logged-in branch passes the stored user to both tracking calls, and the other branch
      // passes null.
      startActivity(MainActivity.class);
      UserInfoBean userInfo = UserInfoStore.getInstance().getUser();
      ZhugeTracker.identifyUser(userInfo);
      ZhugeTracker.trackStartUp(userInfo);
    } else {
      startActivity(LoginActivity.class);
      ZhugeTracker.identifyUser(null);
      ZhugeTracker.trackStartUp(null);
    }
    // Finishing removes the splash, so back from the next screen does not return to it.
    finish();
  }

  public void closeTimer() {
    // Does nothing before the splash timer has subscribed.
    if (timerDisposable != null) timerDisposable.dispose();
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return FlashAdPresenter.create();
  }

  @Override public void onBackPressedSupport() {
    // Marks the splash as skipped so a running ad countdown does not open the next screen after
    // the activity finishes.
    skipped = true;
    setTransitionEnabled(false);
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    requestPermissions(); // 请求权限
  }
  public void onClick(View view) {
    if (view.getId() == R.id.ll_skip) { // 立即跳过
      // Set before navigating so the ad countdown's later completion is ignored.
      skipped = true;
      navigateToNext();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature must run before content is added, so these steps come before
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    ScreenUtil.setFullScreen(this); // Set up a full screen display
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestAdImgFailed() {
    // Clearing hasAd keeps any later timer tick from acting after this navigation.
    hasAd = false;
    navigateToNext();
  }
  @Override
  public void onRequestAdImgSuccess(FlashBean flashBean) {
    // A null bean is ignored and leaves hasAd unchanged.
    if (flashBean == null) return;
    hasAd = true;
    adPicturePath = flashBean.getPicturePath();
  }


  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, including the return from settings, and continues only when all
    // three permissions are granted and the splash timer has not been started by an earlier resume.
    if (timerDisposable == null && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
      && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
      && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      onPermissionsGranted(); // 权限获取成功 - 后续操作
    }
  }


  /**
   * 首次访问权限时，缺少权限的提示框
   */
  public void showPermissionDialog(Context context, String permissionName, Boolean isCancelable) {
    // Replaces the dialog field, so DialogCancelListener and onPermissionsGranted act on the
    // newest dialog.
    dialog = new MessageDialog(context, null, isCancelable);
    dialog.setMessage(permissionName+"权限，请到 “应用信息 -> 权限” 中授予！");
    dialog.setCancelable(false);
    dialog.setButtonColor(context.getResources().getColor(R.color.colorAccent));
    dialog.build();
    // Only a cancelable dialog offers a cancel button; otherwise the settings button is the only
    // choice.
    if (isCancelable) dialog.setNegativeButton("取消", new DialogCancelListener(this));
    else dialog.hideNegativeButton();
    dialog.setPositiveButton("去授权", new OpenSettingsListener(this, context));
    dialog.show();
  }

}
