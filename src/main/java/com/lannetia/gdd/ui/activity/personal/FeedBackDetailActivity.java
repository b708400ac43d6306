/*
 * Displays one feedback record. initDefaults copies five strings from the launching intent's
 * extras, and initView writes them into the screen's text views under a toolbar. initDefaults must
 * run before initView, or every text view shows nothing.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;

/**
 * 反馈详情
 */

public class FeedBackDetailActivity extends BaseCompatActivity {


    TextView tvFbDetailTitle;
    Toolbar toolbar;
    TextView tvSubmitDate;
    TextView tvOperateDate;
    TextView tvOpinion;
    TextView tvOperateOpinion;

    private String submitHeading; //提交主题
    private String submitDate;
    private String operateDate;
    private String opinion;
    private String operateOpinion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        Bundle bundle = getIntent().getExtras();
        // With no extras the five fields stay null, and a missing key also yields null; TextView
        // shows null as empty text.
        if (bundle != null) {
            submitHeading = bundle.getString("key_personal_fb_submit_heading");
            submitDate = bundle.getString("key_personal_fb_submit_date");
            operateDate = bundle.getString("key_personal_fb_operate_date");
            opinion = bundle.getString("key_personal_fb_opinion");
            operateOpinion = bundle.getString("key_personal_fb_operate_opinion");
        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar title is left empty, and the subject is shown in tvFbDetailTitle instead.
        initToolBar(toolbar, "");
        //主题
        tvFbDetailTitle.setText(submitHeading);
        //提交日期
        tvSubmitDate.setText(submitDate);
        tvOperateDate.setText(operateDate);
        tvOpinion.setText(opinion);
        tvOperateOpinion.setText(operateOpinion);
    }
}
