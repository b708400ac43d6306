/*
 * Fills the thirteen view fields ModifyPersonalInfoActivity uses from a root view by id. Clicks on
 * the birthday field and the commit button go to the activity's onClick through debouncing
 * listeners. birthdayView and commitView keep those two views, so unbind can remove their
 * listeners after nulling every field.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class ModifyPersonalInfoActivity_ViewBinding implements Unbinder {
    private ModifyPersonalInfoActivity target;
    private View birthdayView;
    private View commitView;

    @UiThread
    public ModifyPersonalInfoActivity_ViewBinding(final ModifyPersonalInfoActivity target, View source) {
        this.target = target;
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        // The birthday field is an EditText that also takes clicks; the activity's onClick sends
        // its id to showBirthdayPicker.
        View birthday = Utils.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'onClick'");
        target.et_birthday = Utils.castView(birthday, R.id.et_birthday, "field 'et_birthday'", EditText.class);
        birthdayView = birthday;
        birthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
        // The rb_sex_nan and rb_sex_nv ids fill rb_nan and rb_nv. The activity's onCheckedChanged
        // matches on these same ids.
        target.rb_nan = Utils.findRequiredViewAsType(source, R.id.rb_sex_nan, "field 'rb_nan'", RadioButton.class);
        target.rb_nv = Utils.findRequiredViewAsType(source, R.id.rb_sex_nv, "field 'rb_nv'", RadioButton.class);
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", AppTitle.class);
        View commit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(commit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = commit;
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPersonalInfoActivity target = this.target;
        // A second call throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_company = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.et_job = null;
        target.et_email = null;
        target.et_birthday = null;
        target.et_province = null;
        target.rb_nan = null;
        target.rb_nv = null;
        target.rg_sex = null;
        target.appTitle = null;
        target.btnCommit = null;
        target.ivHead = null;
        // The click listeners hold the activity, so they are removed along with the fields.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
