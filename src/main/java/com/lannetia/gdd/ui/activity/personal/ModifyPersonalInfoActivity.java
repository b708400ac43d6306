/*
 * Edits the signed-in user's job, email, birthday and sex. initView fills the form from
 * UserInfoStore. The sex radio group and the head image follow the sex field, which starts at "0"
 * and takes the stored value when that value is not empty. The commit button opens a confirm
 * dialog. commitInfo validates the three text fields, captures them into job, email and birthday,
 * and passes them to the presenter. modifySuccess later copies those same captured values, with
 * sex, into the stored user and saves it, so it reflects the last commitInfo call.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.submit.ModifyPresenter;
import com.lannetia.gdd.submit.ModifyView;
import com.lannetia.gdd.support.DatePickerHelper;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.profile.ModifyInfoPresenter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.dialog.CommonDialog;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ResourceUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.util.List;

public class ModifyPersonalInfoActivity extends BaseMVPCompatActivity<ModifyPresenter> implements ModifyView, RadioGroup.OnCheckedChangeListener {

    TextView tv_company;
    TextView tv_user_name;
    TextView tv_user_phone;
    EditText et_job;
    EditText et_email;
    EditText et_birthday;
    EditText et_province;
    RadioButton rb_nan;
    RadioButton rb_nv;
    RadioGroup rg_sex;
    AppTitle appTitle;
    Button btnCommit;
    ImageView ivHead;

    private String email;
    private String birthday;
    /**
     * "0" selects the male radio button and head image, and "1" the female ones. Any other value
     * leaves both as they were.
     */
    private String sex = "0";
    private String job;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_personal_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        appTitle.setBackAction();

        UserInfoBean user = UserInfoStore.getInstance().getUser();
        // Without a stored user the form stays empty and the radio group gets no listener, so sex
        // changes are not tracked.
        if (user == null) {
            return;
        }

        fillUserInfo(user);
        applySexSelection(user);
    }

    private void fillUserInfo(UserInfoBean user) {
        tv_company.setText(user.getChangjia());
        tv_user_name.setText(user.getUsername());
        tv_user_phone.setText(user.getPhone());
        et_job.setText(user.getZhiwu());
        et_email.setText(user.getEmail());
        et_birthday.setText(user.getBirthday());
        List<UserInfoBean.Company> companys = user.getCompanys();
        // Only the first company's province is shown. A null or empty list, or a null first entry,
        // leaves the field blank.
        if (companys != null && companys.size() > 0 && companys.get(0) != null) {
            et_province.setText(companys.get(0).getProvinceName());
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            sex = user.getSex();
        }
        // Sets the two radio buttons directly; applySexSelection then checks the same button
        // through the group.
        switch (sex) {
            case "0":
                rb_nan.setChecked(true);
                rb_nv.setChecked(false);
                break;
            case "1":
                rb_nan.setChecked(false);
                rb_nv.setChecked(true);
                break;
        }
    }

    private void applySexSelection(UserInfoBean user) {
        if (!TextUtils.isEmpty(user.getSex())) {
            sex = user.getSex();
        }
        // The group is checked before the listener is attached, so this initial selection does not
        // run onCheckedChanged.
        switch (sex) {
            case "0":
                rg_sex.check(R.id.rb_sex_nan);
                ivHead.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_man));
                break;
            case "1":
                rg_sex.check(R.id.rb_sex_nv);
                ivHead.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_woman));
                break;
        }
        rg_sex.setOnCheckedChangeListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_birthday:
                showBirthdayPicker();
                break;
            case R.id.btn_commit:
                // The positive button's listener is given both this activity and the dialog, and
                // the negative one dismisses through its own listener.
                CommonDialog dialog = new CommonDialog(super.context, null, false);
                dialog.setMessage("确认修改您的个人信息");
                dialog.setMessageColor(ResourceUtil.getColor(super.context, R.color.colorPrimary));
                dialog.setNegativeButton("取消", new DialogDismissClickListener(this, dialog));
                dialog.setPositiveButton("确定", new ModifyPersonalInfoClickListener(this, dialog));
                dialog.show();

                break;
        }
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return ModifyInfoPresenter.newInstance();
    }

    /**
     * Uses the values commitInfo last captured, not the current text, so edits made after the
     * commit are not stored here.
     */
    @Override
    public void modifySuccess() {
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        user.setBirthday(birthday);
        user.setEmail(email);
        user.setSex(sex);
        user.setZhiwu(job);
        UserInfoStore.getInstance().saveUser(user);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.rg_sex:
                // Keeps sex and the head image in step with whichever radio button the user picks.
                switch (checkedId) {
                    case R.id.rb_sex_nan:
                        sex = "0";
                        ivHead.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_man));
                        break;
                    case R.id.rb_sex_nv:
                        sex = "1";
                        ivHead.setBackground(ResourceUtil.getDrawable(this, R.drawable.head_woman));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 生日
     */
    private void showBirthdayPicker() {
        // The picker is given this activity, the number 1990 and the yyyy-MM-dd pattern. The
        // result goes to a BirthdayPickListener that holds this activity.
        DatePickerHelper.getInstance().show(this, 1990, "yyyy-MM-dd", new BirthdayPickListener(this));
    }

    /**
     * Checks job, email and birthday in that order and stops at the first empty one with a toast.
     * Fields read before that stop keep their new values. Example: job "manager" with an empty
     * email stores job, shows the email toast and sends nothing.
     */
    final void commitInfo() {
        job = et_job.getText().toString().trim();
        if (TextUtils.isEmpty(job)) {
            ToastUtil.showCenterToast("职务不能为空");
            return;
        }

        email = et_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showCenterToast("邮箱不能为空");
            return;
        }

        birthday = et_birthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showCenterToast("生日不能为空");
            return;
        }

        UserInfoBean user = UserInfoStore.getInstance().getUser();
        if (user == null) {
            return;
        }

        // The presenter takes birthday, email, sex, user id, job and user code, in that order.
        super.presenter.modify(birthday, email, sex, user.getId(), job, user.getUsercode());

    }

}
