/*
 * Watches one field of ResetPasswordActivity, chosen by fieldIndex. It strips spaces as they are
 * typed and, after each change, updates that field's validity flag on the activity and asks
 * updateConfirmButton to restyle the confirm button. The phone field also toggles the get-code
 * button, unless a countdown is running.
 */
package com.lannetia.gdd.ui.activity.login;

import android.text.Editable;
import android.widget.EditText;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.ToastUtil;

class ResetPwdTextWatcher implements android.text.TextWatcher {
    final ResetPasswordActivity activity;
    final EditText editText;
    final int fieldIndex;

    ResetPwdTextWatcher(ResetPasswordActivity resetPasswordActivity, EditText mEditText, int field) {
        this.activity = resetPasswordActivity;
        this.editText = mEditText;
        this.fieldIndex = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any space is removed by splitting and rejoining, so "ab c" becomes "abc". setText fires
        // this watcher again, but the new text has no space, so it stops after one pass. The
        // cursor goes back to start, where the edit began.
        if (s.toString().contains(" ")) {
            String[] strArr = s.toString().split(" ");
            String str = "";
            for (String value : strArr) {
                str += value;
            }
            editText.setText(str);
            editText.setSelection(start);
            ToastUtil.showCenterToast(activity.getString(R.string.input_pwd_can_not_contain_space));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only length is checked: the phone needs exactly 11 characters, the code exactly 6, and
        // each password 6 to 16 inclusive, so 5 or 17 characters clear the flag.
        int len = editText.getText().length();
        switch (fieldIndex) {
            case 1:
                //输入手机号
                if (len == 11) {
                    activity.phoneValid = true;
                    // While the countdown runs, the get-code button is not re-enabled here, so
                    // finishing the number during a countdown does not allow a second request.
                    if (!activity.countDownTimer.isCounting()) {
                        activity.tvResetGetCode.setClickable(true);
                        activity.tvResetGetCode.setTextColor(activity.getResources().getColor(R.color.color_0288ce));
                    }
                } else {
                    // Any other length clears the flag and disables and greys the get-code button,
                    // even during a countdown.
                    activity.phoneValid = false;
                    activity.tvResetGetCode.setClickable(false);
                    activity.tvResetGetCode.setTextColor(activity.getResources().getColor(R.color.text_color_999999));
                }
                activity.updateConfirmButton(activity.tvConfirmResetPwd,activity.phoneValid,activity.codeValid,activity.newPwdValid,activity.confirmPwdValid);
                break;
            case 2:
                //输入验证码
                if (len == 6) {
                    activity.codeValid = true;
                } else {
                    activity.codeValid = false;
                }
                activity.updateConfirmButton(activity.tvConfirmResetPwd,activity.phoneValid,activity.codeValid,activity.newPwdValid,activity.confirmPwdValid);
                break;
            case 3:
                //输入新密码
                if (len >= 6 && len <= 16) {
                    activity.newPwdValid = true;
                } else {
                    activity.newPwdValid = false;
                }
                activity.updateConfirmButton(activity.tvConfirmResetPwd,activity.phoneValid,activity.codeValid,activity.newPwdValid,activity.confirmPwdValid);
                break;
            case 4:
                //确认新密码
                if (len >= 6 && len <= 16) {
                    activity.confirmPwdValid = true;
                } else {
                    activity.confirmPwdValid = false;
                }
                activity.updateConfirmButton(activity.tvConfirmResetPwd,activity.phoneValid,activity.codeValid,activity.newPwdValid,activity.confirmPwdValid);
                break;
        }
    }
}
