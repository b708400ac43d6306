/*
 * Login screen that reads an account and password, asks for the phone-state permission, then hands
 * the credentials and a device id to the presenter. A click on the login button goes from onClick
 * through RxPermissions to PhonePermissionConsumer, which calls submitLogin only when the
 * permission is granted. submitLogin stores the trimmed account in a field that loginSuccess later
 * copies into the saved user. Back presses either pop a fragment or need a second press within two
 * seconds to exit the app.
 */
package com.lannetia.gdd.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.config.AppConfig;
import com.lannetia.gdd.login.LoginPresenter;
import com.lannetia.gdd.login.LoginView;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.support.ZhugeTracker;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.utilslibrary.ActivityCollector;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.AppLog;
import com.lannetia.utilslibrary.util.DeviceUuidFactory;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.UUID;

public class LoginActivity extends BaseMVPCompatActivity<LoginPresenter> implements LoginView {

    /**
     * Assigned by LoginActivity_ViewBinding when the layout is bound and set back to null by its
     * unbind, so they are only usable in between.
     */
    EditText etPhoneNumberLogin;
    RelativeLayout rlEditPhoneNumber;
    EditText etPasswordLogin;
    RelativeLayout rlEditPassword;
    TextView tvLoginButton;
    TextView tvResetPassword;
    TextView tvCreateAccount;
    Toolbar toolbar;
    CheckBox cbPolicy;
    private boolean phoneValid = false;
    private boolean passwordValid = false;
    private boolean policyChecked = true;
    /**
     * Set by submitLogin before the request is sent and read by loginSuccess; once a request has
     * gone out it holds the trimmed, non-empty input.
     */
    private String account;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return com.lannetia.gdd.account.LoginPresenter.create();
    }

    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        // A null response is reported with a toast, and the user stays on this screen.
        if (userInfoBean == null) {
            ToastUtil.showCenterToast("用户数据null");
            return;
        }
        // The response object gets the account typed here before it is saved, so later reads of
        // the stored user return it.
        userInfoBean.setUserAccount(account);
        UserInfoStore.getInstance().saveUser(userInfoBean);
        ZhugeTracker.identifyUser(userInfoBean);
        ZhugeTracker.trackStartUp(userInfoBean);

        startActivity(MainActivity.class);

        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserInfoBean userInfoBean = UserInfoStore.getInstance().getUser();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserAccount())) {
            tvCreateAccount.setText(userInfoBean.getUserAccount());
        }

        tvLoginButton.setClickable(true);
        tvLoginButton.setEnabled(true);
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one fragment on the back stack, Back pops the top one instead of counting
        // toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Two presses within 2000 ms exit. For example, a first press at t=10000 stores 10000
            // and shows the hint; a second press at t=11500 gives 1500 < 2000, so events are
            // flushed, the user is logged out and the app closes. The timestamp is kept in
            // AppConfig rather than in this activity.
            if (System.currentTimeMillis() - AppConfig.timestamp < 2000) {
                // 主动的上报cache中的events
                ZhugeSDK.getInstance().flush(getApplicationContext());
                UserInfoStore.getInstance().logout();
                ActivityCollector.getInstance().exitApp();
            } else {
                AppConfig.timestamp = System.currentTimeMillis();
                ToastUtil.showCenterToast(getString(R.string.press_again));
            }
        }
    }

    @SuppressLint("CheckResult")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_button:
                if (isLoginEnabled(tvLoginButton, phoneValid, passwordValid)) {
                    // requestEach emits one Permission result for READ_PHONE_STATE;
                    // PhonePermissionConsumer then decides between submitting, a hint toast or a
                    // settings dialog.
                    new RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new PhonePermissionConsumer(this));
                } else {
                    ToastUtil.showCenterToast(getString(R.string.input_complete_phone_pwd_code));
                }
                break;
            case R.id.tv_reset_password:
                startActivity(ResetPasswordActivity.class);
                break;
            case R.id.tv_policy:
                startActivity(PolicyActivity.class);
                break;
        }
    }

    private boolean isLoginEnabled(TextView mTextView, boolean phoneValid, boolean passwordValid) {
        return true; // 未启用输入校验
    }

    /**
     * Package-private so PhonePermissionConsumer can call it after the permission is granted.
     * Account and password are both trimmed, so input of only spaces counts as empty and stops
     * with a toast before any request is made.
     */
    final void submitLogin() {
        account = etPhoneNumberLogin.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showCenterToast("账号不能为空");
            return;
        }
        String password = etPasswordLogin.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showCenterToast("密码不能为空");
            return;
        }
        // The device UUID is passed in its string form alongside the credentials.
        UUID deviceId = new DeviceUuidFactory(context).getDeviceUuid();
        AppLog.printMessage("点击登录， 用户名：" + account + " 设备唯一标识： " + deviceId);
        mPresenter.requestLogin(account, password, String.valueOf(deviceId));
    }
}
