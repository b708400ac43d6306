/*
 * Connects PersonalActivity's fields to the views in its layout and wires its clickable views. The
 * constructor looks up each required view by id and casts it into the target's field. For four
 * views (logout, modify, feedback and setting) it also keeps the view here and attaches a
 * debouncing listener that forwards to the activity's onClick. It then loads the tab_title string
 * array into target.tabs. unbind reverses this by nulling the target's view fields and detaching
 * the four listeners, and it can run only once.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private PersonalActivity target;

  /**
   * The four views below are kept only so unbind can remove their click listeners.
   */
  private View feedbackView;

  private View modifyView;

  private View settingView;

  private View loginOutView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is not in the
    // layout, so a missing id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    loginOutView = view;
    // The listener holds this binding and the activity until unbind clears this view's listener.
    view.setOnClickListener(new PersonalLogoutListener(this, target));
    // Views without click handlers are only looked up and cast; nothing is kept here for them
    // because unbind only has to null the target's fields.
    target.ivPersonalHeader = Utils.findRequiredViewAsType(source, R.id.iv_personal_header, "field 'ivPersonalHeader'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientDuty = Utils.findRequiredViewAsType(source, R.id.tv_client_duty, "field 'tvClientDuty'", TextView.class);
    target.tvClientAccount = Utils.findRequiredViewAsType(source, R.id.tv_client_account, "field 'tvClientAccount'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", LinearLayout.class);
    target.toolbarPersonal = Utils.findRequiredViewAsType(source, R.id.toolbar_personal, "field 'toolbarPersonal'", Toolbar.class);
    target.tvChangJia = Utils.findRequiredViewAsType(source, R.id.tv_chang_jia, "field 'tvChangJia'", TextView.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'tvProvinceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_modify, "field 'ibModify' and method 'onClick'");
    target.ibModify = Utils.castView(view, R.id.ib_modify, "field 'ibModify'", ImageButton.class);
    modifyView = view;
    view.setOnClickListener(new PersonalModifyListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new PersonalFeedbackListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onClick'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new PersonalSettingListener(this, target));
    // Resources come from the source view's context, so tabs holds the string array for that
    // context's current configuration.
    Resources res = source.getContext().getResources();
    target.tabs = res.getStringArray(R.array.tab_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginOut = null;
    target.ivPersonalHeader = null;
    target.tvClientName = null;
    target.tvClientDuty = null;
    target.tvClientAccount = null;
    target.tvFactory = null;
    target.tvProvince = null;
    target.rlPersonal = null;
    target.toolbarPersonal = null;
    target.tvChangJia = null;
    target.tvProvinceName = null;
    target.ibModify = null;
    target.layoutFeedback = null;
    target.layoutSetting = null;

    // Detaching the listeners drops the views' references to them and, through them, to the
    // activity.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
