/*
 * Shows an about screen with a back action on its title bar and draws the email and link text
 * views underlined. The three view fields must be filled by AboutActivity_ViewBinding before
 * initView runs, because initView uses each of them.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class AboutActivity extends BaseCompatActivity {
    AppTitle appTitle;
    TextView tv_url;
    TextView tv_email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        appTitle.setBackAction();
        // Paint.setFlags replaces the whole flag set with underline only, so anti-aliasing has to
        // be switched back on right after it.
        tv_email.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_email.getPaint().setAntiAlias(true);
        tv_url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_url.getPaint().setAntiAlias(true);
    }

}
