/*
 * A five-tab bottom bar. initView inflates the bar, finds the five item views, gives each a title
 * and an icon with its position index, and routes all their clicks to onClick. A click calls the
 * matching listener method and then setSelectedPosition, which records the position, selects that
 * item and deselects its siblings. Callers read the position back through getCurrentItemPosition
 * and can call setSelectedPosition directly to move the highlight without notifying the listener.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lannetia.gdd.R;

/**
 * 自定义底部导航条
 */
public class CustomBottomNavigationView extends LinearLayout implements View.OnClickListener {

    private BottomNavigationSimpleItemView homeItem;

    private BottomNavigationSimpleItemView actItem;
    private BottomNavigationSimpleItemView myItem;
    private BottomNavigationSimpleItemView protocolItem;
    private BottomNavigationSimpleItemView signUpItem;

    /**
     * Setting this field does not select any item; only setSelectedPosition marks an item
     * selected.
     */
    private int currentPosition = 0;

    public CustomBottomNavigationView(Context context) {
        this(context, null);
    }

    public CustomBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_custom_bottom_navigation_view, this, true);
        homeItem = findViewById(R.id.simpleItemView_homepage);
        protocolItem = findViewById(R.id.simpleItemView_protocol);
        signUpItem = findViewById(R.id.simpleItemView_sign_up);
        actItem = findViewById(R.id.simpleItemView_act);
        myItem = findViewById(R.id.simpleItemView_my);
        homeItem.setText("首页");
        // The index passed to setIcon matters only for the sign-up item at 2, which gets the
        // larger square icon.
        homeItem.setIcon(context, R.drawable.selector_homepage_icon, 0);
        protocolItem.setText("协议");
        protocolItem.setIcon(context, R.drawable.selector_protocol_icon, 1);
        signUpItem.setText("活动报名");
        signUpItem.setIcon(context, R.drawable.selector_sign_up, 2);
        actItem.setText("活动");
        actItem.setIcon(context, R.drawable.selector_act_icon, 3);
        myItem.setText("消息");
        myItem.setIcon(context, R.drawable.selector_my_icon, 4);

        homeItem.setOnClickListener(this);
        protocolItem.setOnClickListener(this);
        signUpItem.setOnClickListener(this);
        actItem.setOnClickListener(this);
        myItem.setOnClickListener(this);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored entirely, and the selection does not move
        // either.
        if (listener == null) return;
        // The listener is called before the highlight moves, so a listener that reads
        // getCurrentItemPosition still sees the previous tab.
        switch (v.getId()) {
            case R.id.simpleItemView_homepage:
                listener.onHome();
                setSelectedPosition(0);
                break;
            case R.id.simpleItemView_protocol:
                listener.onProtocol();
                setSelectedPosition(1);
                break;
            case R.id.simpleItemView_sign_up:
                listener.onSignUp();
                setSelectedPosition(2);
                break;
            case R.id.simpleItemView_act:
                listener.onAct();
                setSelectedPosition(3);
                break;
            case R.id.simpleItemView_my:
                listener.onMy();
                setSelectedPosition(4);
                break;
            default:
                break;
        }
    }

    /**
     * Only myItem, the tab titled for messages, shows a badge; see
     * BottomNavigationSimpleItemView.setDotNum for how 0 and negative counts display.
     */
    public void setMyDotNum(int dotNum) {
        myItem.setDotNum(dotNum);
    }

    /**
     * One callback per tab, called from onClick before the selection changes.
     */
    public interface NavigationItemListener {
        void onHome();
        void onProtocol();
        void onSignUp();
        void onAct();
        void onMy();
    }

    private NavigationItemListener listener;

    public void setOnNavigationItemSelectedListener(NavigationItemListener listener) {
        this.listener = listener;
    }

    /**
     * The position is stored whatever its value, but only 0 to 4 change the highlight; 5 would be
     * recorded while the old item stays selected.
     */
    public void setSelectedPosition(int postion) {
        this.currentPosition = postion;
        if (postion ==0) {
            homeItem.setSelected(true);
            deselectOthers(homeItem);
        } else if (postion == 1) {
            protocolItem.setSelected(true);
            deselectOthers(protocolItem);
        } else if (postion ==2) {
            signUpItem.setSelected(true);
            deselectOthers(signUpItem);
        } else if (postion ==3) {
            actItem.setSelected(true);
            deselectOthers(actItem);
        } else if (postion == 4) {
            myItem.setSelected(true);
            deselectOthers(myItem);
        }

    }

    /**
     * Walks the children of the given item's own parent, so only items sharing that parent are
     * deselected. It clears the title and icon directly, the same two views the item's setSelected
     * override changes.
     */
    private void deselectOthers(BottomNavigationSimpleItemView view) {
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent == null || parent.getChildCount() <= 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof BottomNavigationSimpleItemView) {
                BottomNavigationSimpleItemView itemView = (BottomNavigationSimpleItemView) childView;
                if (itemView == view) {
                    continue;
                }
                itemView.titleView.setSelected(false);
                itemView.iconView.setSelected(false);
            }
        }
    }
}
