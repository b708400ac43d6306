/*
 * Binds MessageDetailActivity's views from the inflated layout, wires the three attachment images
 * to the activity's OnClick, and undoes all of it in unbind. ButterKnife's required lookups make
 * the constructor fail if an id is missing or has the wrong type, and the quoted field description
 * goes into the error. The views that carry listeners are kept in this object so unbind can detach
 * them.
 */
package com.lannetia.gdd.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private MessageDetailActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View accessory1View;
    private View accessory2View;
    private View accessory3View;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvMsgDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_title, "field 'tvMsgDetailTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPublishCompany = Utils.findRequiredViewAsType(source, R.id.tv_publish_company, "field 'tvPublishCompany'", TextView.class);
        target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tvPublishDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAccessory = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        // A plain lookup followed by castView keeps the untyped View, which is stored and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_accessory1, "field 'ivAccessory1' and method 'OnClick'");
        target.ivAccessory1 = Utils.castView(view, R.id.iv_accessory1, "field 'ivAccessory1'", ImageView.class);
        accessory1View = view;
        // Each listener holds this binding and the activity, and its click calls target.OnClick.
        view.setOnClickListener(new Accessory1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_accessory2, "field 'ivAccessory2' and method 'OnClick'");
        target.ivAccessory2 = Utils.castView(view, R.id.iv_accessory2, "field 'ivAccessory2'", ImageView.class);
        accessory2View = view;
        view.setOnClickListener(new Accessory2ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_accessory3, "field 'ivAccessory3' and method 'OnClick'");
        target.ivAccessory3 = Utils.castView(view, R.id.iv_accessory3, "field 'ivAccessory3'", ImageView.class);
        accessory3View = view;
        view.setOnClickListener(new Accessory3ClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind throws here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvMsgDetailTitle = null;
        target.toolbar = null;
        target.tvPublishCompany = null;
        target.tvPublishDate = null;
        target.tvContent = null;
        target.tvAccessory = null;
        target.ivAccessory1 = null;
        target.ivAccessory2 = null;
        target.ivAccessory3 = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // hold it after unbind.
        accessory1View.setOnClickListener(null);
        accessory1View = null;
        accessory2View.setOnClickListener(null);
        accessory2View = null;
        accessory3View.setOnClickListener(null);
        accessory3View = null;
    }
}
