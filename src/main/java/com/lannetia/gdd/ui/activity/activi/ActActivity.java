/*
 * Hosts the sign-up screen. It sets the back action on the title bar, places a
 * HomePromotionFragment in its container, and sends a named request through RequestManager on each
 * resume.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.ui.fragment.act.signup.HomePromotionFragment;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class ActActivity extends BaseMVPCompatActivity {

  private void initTitle() {
    ((AppTitle) findViewById(R.id.at_sign_up_root)).setBackAction();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initTitle();
    loadRootFragment(R.id.fl_sign_up_root, new HomePromotionFragment());
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    // This screen creates no presenter.
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Because it sits in onResume, the request repeats every time the screen returns to the
    // foreground, not once per creation.
    RequestManager.getInstance().requestByName("活动报名");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_act;
  }
}
