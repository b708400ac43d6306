/*
 * Shows the signed-in user's profile, with links to the edit, feedback and settings screens and a
 * logout action. onResume reloads the stored user each time the screen returns, so values saved on
 * the edit screen appear without restarting it, and then issues a named request through
 * RequestManager. Both the logout click and the loginOutSuccess callback end in logout. logout
 * clears the stored user, finishes every activity ActivityCollector tracks, and opens the login
 * screen.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.submit.CancelPresenter;
import com.lannetia.gdd.submit.CancelView;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.profile.AccountPresenter;
import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.utilslibrary.ActivityCollector;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ResourceUtil;

import java.util.List;

/**
 * 个人信息
 */

public class PersonalActivity extends BaseMVPCompatActivity<CancelPresenter> implements CancelView {

    ImageView ivPersonalHeader;
    TextView tvClientName;
    TextView tvClientDuty;
    TextView tvClientAccount;
    TextView tvFactory;
    TextView tvChangJia;
    ImageButton ibModify;
    LinearLayout rlPersonal;
    TextView tvProvinceName;
    TextView tvProvince;
    LinearLayout layoutFeedback;
    LinearLayout layoutSetting;
    TextView tvLoginOut;
    Toolbar toolbarPersonal;

    String[] tabs;
    /**
     * Keeps the last non-empty sex seen. "0" and "1" pick the male or female head image; other
     * values leave the image unchanged.
     */
    private String sex = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar title is left empty. The user fields are filled in onResume, not here.
        initToolBar(toolbarPersonal, "");
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AccountPresenter.newInstance();
    }

    public void loginOutSuccess() {
        logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUserInfo();

        RequestManager.getInstance().requestByName("个人中心");
    }

    /**
     * 信息
     */
    private void updateUserInfo() {

        UserInfoBean user = UserInfoStore.getInstance().getUser();
        // With no stored user, the views keep whatever they showed before.
        if (user == null) {
            return;
        }

        tvClientName.setText(user.getUsername());
        tvClientDuty.setText(user.getZhiwu());
        tvClientAccount.setText(user.getPhone());
        tvFactory.setText(user.getChangjia()); //厂家

        List<UserInfoBean.Company> companys = user.getCompanys();
        // The province comes from the first company only. With no usable first company, the
        // previous text stays.
        if (companys != null && companys.size() > 0 && companys.get(0) != null) {
            String provinceName = companys.get(0).getProvinceName();
            tvProvinceName.setText(provinceName);     //省份
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            sex = user.getSex();
        }

        switch (sex) {
            case "0":
                ivPersonalHeader.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_man));
                break;
            case "1":
                ivPersonalHeader.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_woman));
                break;

        }
    }

    /**
     * 注销退出
     */
    private void logout() {
        // The stored user is cleared before the screens close and the login screen opens.
        UserInfoStore.getInstance().logout();

        ActivityCollector.getInstance().finishAll();
        startActivity(LoginActivity.class);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_modify:
                startActivity(ModifyPersonalInfoActivity.class);
                break;
            case R.id.layout_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.layout_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_login_out:
                logout();
                break;
        }
    }

}
