/*
 * Provides a SmartRefreshLayout header, a 70dp square image that plays AnimationDrawable
 * resources. onStateChanged starts the pull-down animation once per pull and swaps in the
 * refreshing animation on Refreshing. On None it rearms the pull animation for the next drag.
 * onFinish stops the refreshing animation and asks for a 500 ms delay. The remaining callbacks are
 * empty, so the header ignores drag progress, release and primary colors.
 */
package com.lannetia.utilslibrary.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lannetia.utilslibrary.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private AnimationDrawable pullDownAnim, refreshingAnim;
    private ImageView imageView;
    /**
     * Set false once the pull animation starts and back to true on None, so repeated
     * PullDownToRefresh callbacks in one drag do not restart it.
     */
    private boolean pullAnimPending = true;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // dp2px converts 70dp into pixels for the screen density.
        imageView.setLayoutParams(new LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70.0F),
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70.0F)));
        addView(imageView);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None: {
                pullAnimPending = true;
            }
            break;
            case PullDownToRefresh: {
                if (pullAnimPending) {
                    pullAnimPending = false;
                    imageView.setImageResource(R.drawable.pull_down_animlist);
                    // The cast needs the resource to load as an AnimationDrawable. A fresh one is
                    // loaded on each pull and starts from its first frame.
                    pullDownAnim = (AnimationDrawable) imageView.getDrawable();
                    pullDownAnim.start();
                }
            }
            break;
            case Refreshing: {
                // pullDownAnim stays null when Refreshing arrives before any pull state has been
                // seen, hence the null check.
                if (pullDownAnim != null && pullDownAnim.isRunning()) {
                    pullDownAnim.stop();
                }
                imageView.setImageResource(R.drawable.refreshing_animlist);
                refreshingAnim = (AnimationDrawable) imageView.getDrawable();
                refreshingAnim.start();
            }
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stopping leaves the current frame on screen while the layout waits out the returned
        // delay.
        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not followed, and onHorizontalDrag does nothing.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
