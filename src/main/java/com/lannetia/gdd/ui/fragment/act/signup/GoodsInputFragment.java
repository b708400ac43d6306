/*
 * Goods-input step of the activity sign-up form: it shows the act-type groups and goods held by
 * the presenter in an expandable list, and adds them to the submitted form. The adapter is built
 * from presenter.getItems() and also receives the presenter. Goods arrive over RxBus code 10002
 * and are inserted at the group and child positions the presenter reports. Code 10005 schedules a
 * delayed full refresh. RxBus registration happens in initWaitDialog and is undone in onDestroy.
 * The parent calls fillFormData to add the act-type params to its form map.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.WrapGoodsBean;
import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.promotion.ServerGoodsBean;
import com.lannetia.gdd.h.promotion.PromotionDiscountPresenter;
import com.lannetia.gdd.promotion.contract.ActTypePresenter;
import com.lannetia.gdd.promotion.contract.ActTypeView;
import com.lannetia.gdd.ui.activity.SearchGoodsActivity;
import com.lannetia.gdd.ui.adapter.activi.ActViewAdapter;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsInputFragment extends BaseMVPCompatFragment<ActTypePresenter>
        implements ActTypeView, View.OnClickListener {

    private TextView discountView;
    private RecyclerView recyclerView;
    ActViewAdapter adapter;
    private LinearLayout mContainer;

    /**
     * Stores the given object under "bean". initViews acts on it only when it is a PromotionBean;
     * any other type binds no promotion.
     */
    public static me.yokeyword.fragmentation.SupportFragment newInstance(Serializable serializable) {
        Bundle args = new Bundle();
        args.putSerializable("bean", serializable);
        GoodsInputFragment fragment = new GoodsInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_input;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Serializable serializable = null;
        if (getArguments() != null) {
            serializable = getArguments().getSerializable("bean");

        }

        mContainer = view.findViewById(R.id.ll_goods_input_c);
        View addView = view.findViewById(R.id.rl_add_act);
        recyclerView = view.findViewById(R.id.rv_act_info);
        discountView = view.findViewById(R.id.tv_sign_up_total_dis);
        // The total discount label starts at 0% and keeps that value until showDiscountRate
        // supplies a non-empty message.
        discountView.setVisibility(View.VISIBLE);
        discountView.setText(getString(R.string.discountx, "0%"));
        // This must run before the promotion branch, because the else branch calls expandAll on
        // the adapter created here.
        initRecyclerView();
        if (serializable instanceof PromotionBean) {
            presenter.bindPromotion((PromotionBean)serializable);
            PromotionBean bean = (PromotionBean) serializable;
            // Act type 1 shows the add button so goods are added by hand. Any other type has the
            // presenter add the promotion's own act type and expands every group.
            if (bean.getActType() == 1) {
                addView.setVisibility(View.VISIBLE);
                addView.setOnClickListener(this);
            } else {
                presenter.addPromotionActType();
                adapter.expandAll();
            }
        }
    }


    private void initRecyclerView() {
        // The adapter receives the list from presenter.getItems() together with the presenter
        // itself, and the list is laid out vertically.
        List<MultiItemEntity> list = presenter.getItems();
        adapter = new ActViewAdapter(list, getContext(), presenter);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return PromotionDiscountPresenter.newInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The presenter writes its act-type parameters into the caller's map, and that same map is
     * returned. Exceptions from the presenter propagate, and SubmitConsumer shows them as a toast.
     */
    public Map<String, Object> fillFormData(Map<String, Object> map) throws Exception{
        presenter.buildActTypeParams(map);
        return map;
    }

    @Override
    public void onClick(View v) {
        // Only the add button gets this listener, and only when the act type is 1. Tapping it asks
        // the presenter to load sub act types.
        if (v.getId() == R.id.rl_add_act) {
            presenter.loadSubActTypes();
        }

    }

    /**
     * Handles RxBus code 10002. Both positions are read again for every item, so if the presenter
     * changes them between items, later goods land elsewhere. A null or empty list does nothing.
     */
    @Subscribe(code = 10002)
    public void rxBusEvent(WrapGoodsBean items) {

        List<ServerGoodsBean> list = items.getList();
        if (null != list && list.size() > 0) {
            for (ServerGoodsBean goodsBean : list) {
                int groupPos = presenter.getGoodsType();
                int childPos = presenter.getGoodsPosition();
                adapter.addGoods(childPos, groupPos, goodsBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWaitDialog, so this fragment receives no more bus
        // events after it is destroyed.
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void initWaitDialog() {
        super.initWaitDialog();
        // Registration depends on initWaitDialog being called; without that call, neither RxBus
        // handler fires.
        RxBus.getInstance().register(this);
    }

    /**
     * A single static Handler shared by all instances, bound to the looper of the thread that
     * loads the class. A posted runnable keeps its fragment referenced until it runs.
     */
    static Handler uiHandler = new Handler();

    /**
     * Handles RxBus code 10005, which has no payload: it schedules notifyDataSetChanged 500 ms
     * later and moves focus to the container immediately.
     */
    @Subscribe(code = 10005)
    public void rxBusEvent() {

        if (adapter != null) {
            // Only this null check happens now; NotifyDataRunnable reads fragment.adapter again
            // when it runs.
            uiHandler.postDelayed(new NotifyDataRunnable(this), 500);
        }
        if (null != mContainer) mContainer.requestFocus();
    }

    @Override
    public void showGoodsPicker(int limit) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_type", 1);
        bundle.putInt("num_limit", limit);
        startActivityForResult(SearchGoodsActivity.class, bundle, 1);
    }

    @Override
    public void showActTypes(List<ActTypeBean> list) {
        showSubActTypePicker(list);
    }

    /**
     * 子活动类型选择
     */
    private void showSubActTypePicker(List<ActTypeBean> list) {

        // The select listener gets the same list, so a picked row index maps back to its
        // ActTypeBean. The cancel button is labeled with the sub act type string.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(super.context, new SubActTypeSelectListener(this, list));
        builder.setCancelText(getString(R.string.sub_act_type));
        builder.setSubmitText("确认");

        final OptionsPickerView pvOptions = builder.build();

        // Rows are built in list order from each bean's sub act name, so row i is list.get(i).
        // Only one column is shown because the other two are null.
        int len = list.size();
        List<String> dataList = new ArrayList<String>();

        for (int position = 0; position < len; position++) {
            ActTypeBean bean = list.get(position);
            String subName = bean.getSubActName();
            dataList.add(subName);
        }

        pvOptions.setPicker(dataList, null, null);
        pvOptions.show();
    }

    @Override
    public void showDiscountRate(String msg) {
        // An empty or null message leaves the previous label in place, such as the initial 0%.
        if (!TextUtils.isEmpty(msg)) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(getString(R.string.discountx, msg));
        }

    }
}
