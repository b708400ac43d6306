/*
 * Lets the user write a feedback title and body and send them through the MVP presenter.
 * setupViews attaches one text watcher to each field. The titleValid and contentValid flags
 * decide, through updateSubmitButton, both whether the submit button looks enabled and whether a
 * click sends. On send, both texts are trimmed and stripped by filterInvalidChars, and the stored
 * user supplies the id and user code. submitSuccess then shows a confirmation dialog whose
 * listener is given this activity.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.submit.SubmitPresenter;
import com.lannetia.gdd.submit.SubmitView;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.dialog.DialogUtil;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ChineseTextDetector;
import com.lannetia.utilslibrary.util.ResourceUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class FeedbackActivity extends BaseMVPCompatActivity<SubmitPresenter> implements SubmitView {
    AppTitle appTitle;
    EditText etFeedBack;
    TextView tvFeedBack;
    TextView btnSubmit;
    EditText etFeedBackTitle;
    /**
     * Both flags start false. updateSubmitButton treats the form as complete only when both are
     * true.
     */
    boolean titleValid;

    boolean contentValid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return new com.lannetia.gdd.profile.SubmitPresenter();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Each click re-checks the flags and repaints the button to match before deciding.
                // When either flag is false, a centred toast asks for input and nothing is sent.
                if (updateSubmitButton(btnSubmit, titleValid, contentValid)) {
                    String title = filterInvalidChars(etFeedBackTitle.getText().toString().trim());
                    String content = filterInvalidChars(etFeedBack.getText().toString().trim());
                    UserInfoBean user = UserInfoStore.getInstance().getUser();
                    // Without a stored user there is no id to send, so the click is dropped
                    // silently.
                    if (user == null) {
                        return;
                    }

                    // The presenter takes the content first, then the title, then the user id and
                    // the user code.
                    super.presenter.submit(content, title, user.getId(), user.getUsercode());
                } else {
                    ToastUtil.showCenterToast(getString(R.string.please_in_put_feed_back));
                }
                break;
        }
    }

    @Override
    public void submitSuccess() {
        DialogUtil.showTipDialog(super.context, "提交成功", "您的意见反馈我们已经收到，我们将尽快给您反馈", "确认", new FeedbackFinishListener(this));
    }

    /**
     * Checks each UTF-16 unit on its own. A unit is kept if its default-charset bytes pass
     * ChineseTextDetector.isMostlyChinese, or if its code is at most 0x80; otherwise it is
     * dropped. Example: "ab" is kept whole, since 'a' is 0x61 and 'b' is 0x62. Empty input returns
     * an empty string.
     */
    private String filterInvalidChars(String textSource) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < textSource.length(); i++) {
            char tempC = textSource.charAt(i);
            String tempS = new String(new char[]{tempC});
            if (ChineseTextDetector.isMostlyChinese(tempS.getBytes())
                    || (tempC <= 0x80)) {
                stringBuilder.append(tempC);
            }
        }
        return stringBuilder.toString();
    }

    private void setupViews() {
        appTitle.setBackAction();
        // The button starts unclickable. Its background is not set here; only updateSubmitButton
        // changes it.
        btnSubmit.setClickable(false);
        //设置文字监听
        addLengthWatcher(etFeedBackTitle, 1);
        // The number tells each watcher which field it watches: 1 for the title, 2 for the body.
        addLengthWatcher(etFeedBack, 2);
    }


    private void addLengthWatcher(EditText editText, int position) {
        editText.addTextChangedListener(new FeedbackTextWatcher(this, editText, position));
    }

    /**
     * 更新提交按钮可点击不可点击
     *
     * @return true: 可点击
     * false: 不可点击
     */
    final boolean updateSubmitButton(TextView btnSubmit, boolean titleValid, boolean contentValid) {
        if (titleValid && contentValid) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackground(ResourceUtil.getDrawable(this, R.drawable.btn_can_click));
            return true;
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackground(ResourceUtil.getDrawable(this, R.drawable.btn_un_click));
            return false;
        }
    }

}
