/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then types the code
 * and the new password twice. ResetPwdTextWatcher instances write the four validity flags on every
 * edit and call updateConfirmButton to grey out or enable the confirm button. onClick rereads
 * those flags before sending anything to the presenter. The presenter reports back through
 * getSmsCodeSuccess, which starts the countdown, and resetPwdSuccess, which closes the screen.
 */
package com.lannetia.gdd.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lannetia.gdd.R;
import com.lannetia.gdd.login.AccountPresenter;
import com.lannetia.gdd.login.AccountView;
import com.lannetia.gdd.account.SmsPresenter;
import com.lannetia.gdd.support.SmsCountdownTimer;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ResourceUtil;
import com.lannetia.utilslibrary.util.ToastUtil;

public class ResetPasswordActivity extends BaseMVPCompatActivity<AccountPresenter> implements AccountView {
    EditText etResetPwdPhoneNumber;
    TextView tvResetGetCode;
    EditText etResetPwdCode;
    EditText etNewPwd;
    EditText etConfirmNewPwd;
    TextView tvConfirmResetPwd;
    Toolbar toolbar;
    /**
     * Written by ResetPwdTextWatcher after each edit and read by onClick, which is why they are
     * package-private. All start false, so onClick rejects get-code and confirm until the matching
     * fields have been edited into range.
     */
    boolean phoneValid = false;
    boolean codeValid = false;
    boolean newPwdValid = false;
    boolean confirmPwdValid = false;
    /**
     * Built in initData and read by the phone watcher through isCounting, so it must exist before
     * the first edit.
     */
    SmsCountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SmsPresenter.create();
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        initToolbar(toolbar, "");

        // The timer is created before the watchers are added, because the phone watcher
        // dereferences it on its first call.
        countDownTimer = new SmsCountdownTimer(this, tvResetGetCode,
                60500, 1000, etResetPwdPhoneNumber);
        initTextWatchers();
    }

    /**
     * The numbers 1 to 4 passed here are the cases afterTextChanged switches on: phone, code, new
     * password and confirm password.
     */
    private void initTextWatchers() {
        //添加手机号输入监听
        addTextWatcher(etResetPwdPhoneNumber, 1);
        //添加验证码输入监听
        addTextWatcher(etResetPwdCode, 2);

        //添加新密码输入监听
        addTextWatcher(etNewPwd, 3);

        //确认新密码
        addTextWatcher(etConfirmNewPwd, 4);
    }

    private void addTextWatcher(EditText editText, int field) {
        editText.addTextChangedListener(new ResetPwdTextWatcher(this, editText, field));
    }

    /**
     * 确认按钮是否设置为可点击
     *
     * @param mConfirmButton 需要设置的按钮
     * @param phoneValid     手机号是否填写正确
     * @param codeValid      验证码是否填写正确
     * @param newPwdValid    新密码是否符合要求
     * @param confirmValid   确认密码是否符合要求
     */
    final boolean updateConfirmButton(TextView mConfirmButton, boolean phoneValid, boolean codeValid, boolean newPwdValid, boolean confirmValid) {
        // The button's clickability and background come from the same test that is returned, so
        // each caller both refreshes the look and learns the result. For example, valid phone,
        // code and new password with a 5-character confirm field gives false and the unclickable
        // drawable.
        if (phoneValid && codeValid && newPwdValid && confirmValid) {
            mConfirmButton.setClickable(true);
            mConfirmButton.setBackground(ResourceUtil.getDrawable(this, R.drawable.btn_can_click));
            return true;
        } else {
            mConfirmButton.setClickable(false);
            mConfirmButton.setBackground(ResourceUtil.getDrawable(this, R.drawable.btn_un_click));
            return false;
        }
    }

    @Override
    public void getSmsCodeSuccess() {
        // The countdown starts only when the presenter reports that the code was sent.
        countDownTimer.start();
    }

    @Override
    public void resetPwdSuccess() {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_get_code:
                // With phoneValid false, the click does nothing and shows no message.
                if (phoneValid) {
                    mPresenter.requestSmsCode(etResetPwdPhoneNumber.getText().toString().trim());
                }
                break;
            case R.id.tv_confirm_reset_password:
                // The flags are rechecked at click time; if any is false, the click only repaints
                // the button and sends nothing.
                if (updateConfirmButton(tvConfirmResetPwd, phoneValid, codeValid, newPwdValid, confirmPwdValid)) {
                    String resetPwdCode = etResetPwdCode.getText().toString().trim();
                    String newPwd = etNewPwd.getText().toString().trim();
                    String confirmNewPwd = etConfirmNewPwd.getText().toString().trim();
                    String phoneNumber = etResetPwdPhoneNumber.getText().toString().trim();
                    // The fields are trimmed. The emptiness checks run in the order phone, new
                    // password, confirm, code, and the first empty field shows its toast and stops
                    // the click.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtil.showCenterToast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(newPwd)) {
                        ToastUtil.showCenterToast("请输入新密码");
                        return;
                    }
                    if (TextUtils.isEmpty(confirmNewPwd)) {
                        ToastUtil.showCenterToast("请输入确认密码");
                        return;
                    }
                    if (TextUtils.isEmpty(resetPwdCode)) {
                        ToastUtil.showCenterToast("请输入验证码");
                        return;
                    }
                    // The lengths already passed the watchers, but the two passwords must also
                    // match exactly; for example, "abc123" and "abc124" stop here with the
                    // mismatch message.
                    if (!newPwd.equals(confirmNewPwd)) {
                        ToastUtil.showCenterToast(getString(R.string.passwords_differ));
                        return;
                    }
                    //验证成功，请求重置密码接口
                    mPresenter.requestResetPassword(resetPwdCode, newPwd, phoneNumber);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
