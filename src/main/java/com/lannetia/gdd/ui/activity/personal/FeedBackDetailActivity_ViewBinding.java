/*
 * Looks up the six views FeedBackDetailActivity uses by id from the given root view and stores
 * them in its fields. unbind nulls them so the activity no longer holds the view tree.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {

    private FeedBackDetailActivity target;

    @UiThread
    public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the requested class, and
        // the quoted text names the field in that error.
        target.tvFbDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fb_detail_title, "field 'tvFbDetailTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tvSubmitDate'", TextView.class);
        target.tvOperateDate = Utils.findRequiredViewAsType(source, R.id.tv_operate_date, "field 'tvOperateDate'", TextView.class);
        target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
        target.tvOperateOpinion = Utils.findRequiredViewAsType(source, R.id.tv_operate_opinion, "field 'tvOperateOpinion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        FeedBackDetailActivity target = this.target;
        if (target == null) {
            // target is cleared before the fields, so a repeated unbind throws here instead of
            // nulling the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvFbDetailTitle = null;
            target.toolbar = null;
            target.tvSubmitDate = null;
            target.tvOperateDate = null;
            target.tvOpinion = null;
            target.tvOperateOpinion = null;

            return;
        }
    }

}
