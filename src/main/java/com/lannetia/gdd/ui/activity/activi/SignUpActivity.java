/*
 * Hosts ActIntroFragment for a PromotionBean taken from the extras, and hides the soft keyboard on
 * taps away from text fields. dispatchTouchEvent tests each ACTION_DOWN against the views
 * registered with addFilterView and against the focused view. Only if all of them are EditTexts
 * that the touch misses does it post the empty RxBus event 10005 and clear focus.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.ui.fragment.act.signup.ActIntroFragment;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.rxbus.RxBus;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SignUpActivity extends BaseMVPCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle bundle) {
        Bundle activityBundle = getIntent().getExtras();
        Serializable promotionBean = null;
        if (null != activityBundle) {
            promotionBean = activityBundle.getSerializable("bean");
        }
        // A missing extra, or one that is not a PromotionBean, loads no fragment and leaves the
        // container empty.
        if (promotionBean instanceof PromotionBean) {
            loadRootFragment(R.id.fl_sign_up_root, ActIntroFragment.newInstance(promotionBean));
        }
    }

    /**
     * 点击EditText之外 可以点击收起键盘
     */

    Set<View> filterViews = new HashSet();

    /**
     * A tap inside a registered EditText keeps the keyboard open. A registered view that is not an
     * EditText blocks hiding for every tap, since isTouchOutside returns false for it. The set is
     * cleared in onDestroy.
     */
    public void addFilterView(View view) {
        filterViews.add(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches super, so hiding the keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isOutSide = true;
            for (View view : filterViews) {
                isOutSide = isTouchOutside(view, ev);
                if (!isOutSide) break;
            }
            View v = getCurrentFocus();// 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            // With no focus, v is null, which isTouchOutside treats as inside, so hideAndLostFocus
            // here never gets null.
            if (isOutSide && isTouchOutside(v, ev)) {//   当点击位置不在输入框，隐藏键盘
                RxBus.getInstance().postEmpty(10005);
                hideAndLostFocus(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Making the parent focusable and moving focus to it takes focus off the EditText once the
     * keyboard is hidden.
     */
    public void hideAndLostFocus(@NonNull View v) {
        hideSoftInput(v.getWindowToken());
        View parent = (View) v.getParent();
        if (null != parent) {
            parent.setFocusable(true);
            parent.setFocusableInTouchMode(true);
            parent.requestFocus();
            parent.requestFocusFromTouch();
        }
    }

    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != im) im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        filterViews.clear();
    }

    /**
     * Edges count as outside: the point must lie strictly within the view's window bounds.
     * Example: for a field at left 100 with width 200, touch x 100 is outside, and x 101 is inside
     * if y also fits.
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
