/*
 * Connects LoginActivity to its inflated layout. The constructor looks up each required view,
 * casts it into the activity's fields and attaches debouncing click listeners that all call
 * LoginActivity.onClick, which branches on the view id. The three clickable views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields. Construction
 * must happen before the activity touches its view fields, and unbind may run only once.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View policyView;
    private View loginButtonView;
    private View resetPasswordView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw an IllegalStateException naming the field if
        // the id is missing from the layout, so a layout edit fails at binding time rather than
        // later.
        target.etPhoneNumberLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_number_login, "field 'etPhoneNumberLogin'", EditText.class);
        target.rlEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_editPhoneNumber, "field 'rlEditPhoneNumber'", RelativeLayout.class);
        target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", EditText.class);
        target.rlEditPassword = Utils.findRequiredViewAsType(source, R.id.rl_editPassword, "field 'rlEditPassword'", RelativeLayout.class);
        // Views with a click handler are found once, cast for the field and stored, because the
        // same instance must be released in unbind.
        view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onClick'");
        target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
        loginButtonView = view;
        view.setOnClickListener(new LoginButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onClick'");
        target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
        resetPasswordView = view;
        view.setOnClickListener(new ResetPasswordClickListener(this, target));
        target.tvCreateAccount = Utils.findRequiredViewAsType(source, R.id.tv_create_account, "field 'tvCreateAccount'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cbPolicy = Utils.findRequiredViewAsType(source, R.id.cb_policy, "field 'cbPolicy'", CheckBox.class);
        // tv_policy gets only a listener and no field, so the activity never reads it directly.
        view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
        policyView = view;
        view.setOnClickListener(new PolicyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing; clearing target first marks
        // the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumberLogin = null;
        target.rlEditPhoneNumber = null;
        target.etPasswordLogin = null;
        target.rlEditPassword = null;
        target.tvLoginButton = null;
        target.tvResetPassword = null;
        target.tvCreateAccount = null;
        target.toolbar = null;
        target.cbPolicy = null;

        // Removing the listeners drops their references to this binding and to the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        policyView.setOnClickListener(null);
        policyView = null;
    }
}
