/*
 * Fills FeedbackActivity's five view fields by id and routes clicks on the submit button to the
 * activity's onClick through a debouncing listener. unbind reverses both steps. submitView keeps
 * the button so its listener can be removed later.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;

    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", AppTitle.class);
        target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
        // The button is looked up once as a plain View and then cast, so the same reference can
        // fill btnSubmit and also take the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before its previous click
        // has been handled, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etFeedBackTitle = Utils.findRequiredViewAsType(source, R.id.et_feed_back_title, "field 'etFeedBackTitle'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.appTitle = null;
            target.etFeedBack = null;
            target.tvFeedBack = null;
            target.btnSubmit = null;
            target.etFeedBackTitle = null;

            // Removing the listener drops the anonymous class's hold on the activity.
            submitView.setOnClickListener(null);
            submitView = null;


        }
    }

}
