/*
 * Builds the outer sign-up screen. It holds two child forms, ActInputFragment and
 * GoodsInputFragment, loaded into one container and switched by tabs. It also shows the current
 * month and year, loads the promotion's image into the sign image, and shows a province label that
 * the activity form fills through showMessage. SubmitClickListener drives submission, and
 * prepareSubmit clears focus so edited values are stored first. Once the submit presenter reports
 * success, submitSuccess picks its message from submitResult.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.h.promotion.SignUpPresenter;
import com.lannetia.gdd.promotion.contract.PromotionSubmitView;
import com.lannetia.gdd.promotion.contract.SubmitPresenter;
import com.lannetia.gdd.widget.EnhanceTabLayout;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.dialog.CommonDialog;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ImageUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 活动报名根布局
 */
public class ActInputRootFragment extends BaseMVPCompatFragment<SubmitPresenter> implements PromotionSubmitView {

    //活动日历
    private TextView calendarText;
    //签名
    private ImageView signImage;
    //省
    private TextView provinceText;

    /**
     * A confirm-only dialog: the negative button is hidden, and IntroDialogClickListener receives
     * the dialog along with this fragment.
     */
    private void showSuccessMessage(String message) {
        CommonDialog alertDialog = new CommonDialog(context, null, false);
        alertDialog.setCancelable(true);
        alertDialog.setMessage(message);
        alertDialog.setMessageColor(context.getResources().getColor(R.color.colorPrimaryDark));
        alertDialog.hideNegativeButton();
        alertDialog.setPositiveButton("确定", new IntroDialogClickListener(this,
                alertDialog));
        alertDialog.show();
    }

    private void showCurrentDate() {
        // Calendar.MONTH is zero-based, so 1 is added; in March, 2 + 1 shows as 3 alongside the
        // year in the R.string.datax format.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        calendarText.setText(getString(R.string.datax, String.valueOf(month), String.valueOf(year)));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showCurrentDate();
    }

    /**
     * Slot 0 holds the activity form and slot 1 the goods form; both are set in initViews, either
     * newly created or found after a restore.
     */
    me.yokeyword.fragmentation.SupportFragment[] childFragments = new me.yokeyword.fragmentation.SupportFragment[2];

    public void showProvince(String message) {
        // The label starts invisible, so only the first call here makes it appear.
        provinceText.setText(message);
        provinceText.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the focus off the field being edited, so its focus listener stores the value before
     * the form is collected.
     */
    void prepareSubmit() {
        View focused = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focused != null) focused.clearFocus();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SignUpPresenter.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume with the same fixed name.
        RequestManager.getInstance().requestByName("活动报名");
    }

    /**
     * 提交结果
     */
    Map<String, Object> submitResult;

    @Override
    public void submitSuccess() {
        // With submitResult set, a non-empty "advertId" list selects the longer thank-you that
        // mentions ad spaces. With no result, a toast shows and the stack pops back to
        // ActIntroFragment, which stays open because the pop is not inclusive.
        if (submitResult != null) {
            List<String> list = (List<String>) submitResult.get("advertId");
            if (list != null && list.size() > 0) {
                showSuccessMessage("感谢您报名参加相关活动,并选择相应广告位展示！请与运营平台的同事联系，完成后续的业务流程！");
            } else {
                showSuccessMessage("感谢您报名参加相关活动！");
            }
        } else {
            ToastUtil.showCenterToast("活动报名成功");
            popTo(ActIntroFragment.class, false);
        }
    }

    /**
     * The bean is stored under "bean", which initViews reads and passes on to both child forms.
     */
    public static me.yokeyword.fragmentation.SupportFragment newInstance(PromotionBean bean) {
        ActInputRootFragment fragment = new ActInputRootFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTitle(View view) {
        AppTitle title = view.findViewById(R.id.at_sign_up_root);
        provinceText = view.findViewById(R.id.tv_sign_up_province_);
        // INVISIBLE keeps the label's space in the layout until showProvince makes it visible.
        provinceText.setVisibility(View.INVISIBLE);
        title.setBackAction();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initTitle(view);
        initTabs(view);
        bindViews(view);
        // Without arguments, neither child form is loaded and no image is set.
        if (getArguments() == null) return;
        Serializable serializable = getArguments().getSerializable("bean");
        // On a fresh start both children are created and loaded with index 0 shown; after a
        // restore the existing children are looked up instead of being added again.
        if (savedInstanceState == null) {
            childFragments[0] = ActInputFragment.newInstance(serializable);
            childFragments[1] = GoodsInputFragment.newInstance(serializable);
            loadMultipleRootFragment(R.id.fl_promotion_home_c, 0, childFragments[0], childFragments[1]);
        } else {
            childFragments[0] = findChildFragment(ActInputFragment.class);
            childFragments[1] = findChildFragment(GoodsInputFragment.class);
        }
        if (serializable != null) {
            // The cast assumes the argument is a PromotionBean; sign_up_bg is the placeholder
            // while getAppThree's image loads.
            ImageUtil.loadImage(context, ((PromotionBean) serializable).getAppThree(), signImage, R.mipmap.sign_up_bg);
        }
    }

    private void initTabs(View view) {
        // Two tabs are added in the order activity info, then goods info; TabSelectedListener
        // reacts to selection.
        EnhanceTabLayout tabLayout = view.findViewById(R.id.tbl_sign_up_tab);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        tabLayout.addTab(getString(R.string.act_info));
        tabLayout.addTab(getString(R.string.goods_info));
    }

    //初始化布局
    private void bindViews(View view) {
        calendarText = view.findViewById(R.id.tv_calendar);
        signImage = view.findViewById(R.id.iv_sign);
        view.findViewById(R.id.btn_sign_up_submit).setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_root;
    }
}
