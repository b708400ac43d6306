/*
 * Connects ActivityInfoFragment to its inflated layout. The constructor looks up each view by id
 * in the source view, stores it in the matching fragment field, and routes sign-up clicks to the
 * fragment's onViewClicked. unbind reverses this once by nulling every field and removing the
 * click listener; a second call throws.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannetia.gdd.R;

public class ActivityInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null here as a sign of a repeated call.
   */
  private ActivityInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View signUpView;

  @UiThread
  public ActivityInfoFragment_ViewBinding(final ActivityInfoFragment target, View source) {
    this.target = target;

    // These required lookups throw when an id is absent or the view has another type, rather than
    // leaving a null field.
    target.tvSubmitName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_submit_name, "field 'tvSubmitName'", TextView.class);
    target.tvSubmitTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvStartTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvActObject = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_act_object, "field 'tvActObject'", TextView.class);
    target.tvAdSpace = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_ad_space, "field 'tvAdSpace'", TextView.class);
    target.tvActRange = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_act_range, "field 'tvActRange'", TextView.class);
    target.tvActNote = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_act_note, "field 'tvActNote'", TextView.class);
    target.ivWeatherSign = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_weather_sign, "field 'ivWeatherSign'", TextView.class);
    target.tvAccessory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.rvDetailAccessory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_detail_accessory, "field 'rvDetailAccessory'", RecyclerView.class);
    View view;
    // The untyped view is fetched once and then cast for the field, so the same instance gets the
    // listener and is kept in signUpView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_sign_up_button, "field 'tvSignUpButton' and method 'onViewClicked'");
    target.tvSignUpButton = butterknife.internal.Utils.castView(view, R.id.tv_sign_up_button, "field 'tvSignUpButton'", TextView.class);
    this.signUpView = view;
    // forwards clicks to target.onViewClicked
    view.setOnClickListener(new ActivityInfoClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvSubmitName = null;
    target.tvSubmitTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvActObject = null;
    target.tvAdSpace = null;
    target.tvActRange = null;
    target.tvActNote = null;
    target.ivWeatherSign = null;
    target.tvAccessory = null;
    target.rvDetailAccessory = null;
    target.tvSignUpButton = null;
    // Removing the listener stops clicks from reaching a fragment whose view fields are now null.
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
