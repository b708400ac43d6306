/*
 * Small fixed-size popup whose only control is a title text. Tapping the title sends the view
 * given at construction to the OnConfirmListener through ActDeleteClickListener. Content, size,
 * focus and outside dismissal are all set in the constructor; BasePopup supplies the window-alpha
 * reset on dismiss and optional dimming.
 */
package com.lannetia.gdd.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.ResourceUtil;

import java.lang.ref.WeakReference;

public class ActDeletePopup extends BasePopup {
    private final TextView titleView;
    private View contentView;
    private WeakReference<Context> contextRef;
    /**
     * Package-visible so ActDeleteClickListener can read the listener and actionView when the
     * title is clicked.
     */
    OnConfirmListener confirmListener;
    View actionView;

    public ActDeletePopup(Activity context, View actionView) {
        super(context);
        this.contextRef = new WeakReference<Context>(context);
        this.actionView = actionView;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_act_del, null);
        titleView = contentView.findViewById(R.id.tv_act_del_title);
        // The click goes through the title, the only view the layout gives a handler.
        titleView.setOnClickListener(new ActDeleteClickListener(this));

        // The size is fixed from dimension resources and does not follow the title text length.
        int width = ResourceUtil.getDimenPixelSize(R.dimen.px192);
        int height = ResourceUtil.getDimenPixelSize(R.dimen.px90);

        setContentView(contentView);
        setWidth(width);
        setHeight(height);

        setFocusable(true);
        // A background drawable is set alongside outside-touchable so that outside taps can close
        // the popup.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This can be called before or after showing, since titleView is bound in the constructor.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {

        void onConfirm(View anchor);

    }


}
