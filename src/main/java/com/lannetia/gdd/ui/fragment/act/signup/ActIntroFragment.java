/*
 * Shows a promotion's intro page: a zoomable intro image, a required-area line and a sign-up
 * button. onLazyInitView gives the "bean" argument to the presenter, which answers through
 * showResult with an image url and area, or through showPromotion. showResult asks for
 * write-storage permission and hands the url to StoragePermissionConsumer. showPromotion opens
 * ActInputRootFragment for the bean.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.h.promotion.PromotionPresenter;
import com.lannetia.gdd.promotion.contract.PromotionDetailPresenter;
import com.lannetia.gdd.promotion.contract.PromotionDetailView;
import com.lannetia.gdd.widget.intensify.image.IntensifyImageView;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.io.Serializable;

/**
 * 活动介绍
 */
public class ActIntroFragment extends BaseMVPCompatFragment<PromotionDetailPresenter> implements PromotionDetailView {

    //活动介绍图片
    IntensifyImageView introImage;
    //立即报名
    private TextView signUpButton;
    //所在区域
    private TextView introText;

    private void bindClickListeners() {
        signUpButton.setOnClickListener(new SignUpClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no arguments or a null bean, the presenter is never called and the page keeps its
        // blank views.
        if (getArguments() == null) return;
        PromotionBean bean = (PromotionBean) getArguments().getSerializable("bean");
        if (bean != null) {
            presenter.updatePromotion(bean);
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PromotionPresenter.create();
    }

    public static me.yokeyword.fragmentation.SupportFragment newInstance(Serializable serializable) {
        ActIntroFragment fragment = new ActIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        introImage = view.findViewById(R.id.iv_act_intro);
        signUpButton = view.findViewById(R.id.btn_sign_up);
        introText = view.findViewById(R.id.tv_sign_up_intro);
        ((AppTitle) view.findViewById(R.id.at_sign_up_intro)).setBackAction();
        bindClickListeners();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showResult(String url, String area) {
        // Skipped when the fragment is detached, since the permission request needs the activity.
        if (getContext() != null) {
            new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                    .requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new StoragePermissionConsumer(this, url));
            // An empty area leaves the intro text as laid out.
            if (!TextUtils.isEmpty(area)) {
                introText.setText(getString(R.string.requiredx, area));
            }
        }
    }

    @Override
    public void showPromotion(PromotionBean bean) {
        // Pushes the sign-up root onto this fragment's stack; ActInputRootFragment's submitSuccess
        // can pop back here.
        start(ActInputRootFragment.newInstance(bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_intro;
    }
}
