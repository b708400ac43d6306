/*
 * Binds ResetPasswordActivity's input fields, buttons and toolbar from the layout, and attaches
 * debouncing listeners to the get-code and confirm buttons that both call the activity's onClick.
 * Those two views are kept, so unbind can remove their listeners after nulling every bound field.
 * The fields must be bound before initData runs, since it passes them to the toolbar setup and to
 * the countdown timer.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View confirmResetView;
    private View getCodeView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etResetPwdPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_password_phone_number, "field 'etResetPwdPhoneNumber'", EditText.class);
        // The get-code view is both a field, whose color and clickability the text watcher
        // changes, and a click source, so it is found once and reused for both.
        view = Utils.findRequiredView(source, R.id.tv_reset_get_code, "field 'tvResetGetCode' and method 'onClick'");
        target.tvResetGetCode = Utils.castView(view, R.id.tv_reset_get_code, "field 'tvResetGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new ResetGetCodeClickListener(this, target));
        target.etResetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_code, "field 'etResetPwdCode'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_reset_password, "field 'tvConfirmResetPwd' and method 'onClick'");
        target.tvConfirmResetPwd = Utils.castView(view, R.id.tv_confirm_reset_password, "field 'tvConfirmResetPwd'", TextView.class);
        confirmResetView = view;
        view.setOnClickListener(new ConfirmResetClickListener(this, target));
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A repeated unbind throws rather than nulling fields on an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etResetPwdPhoneNumber = null;
        target.tvResetGetCode = null;
        target.etResetPwdCode = null;
        target.etNewPwd = null;
        target.etConfirmNewPwd = null;
        target.tvConfirmResetPwd = null;
        target.toolbar = null;

        // Detaching the listeners drops their references to the activity once it is unbound.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        confirmResetView.setOnClickListener(null);
        confirmResetView = null;
    }
}
