/*
 * Watches one feedback input and keeps the activity's validity flags and submit button in step
 * with it. inputType picks the field: 1 marks the title valid when it is non-empty, and 2 does the
 * same for the content and also refreshes a length counter. Both branches pass both current flags
 * to updateSubmitButton, so the button state reflects both fields whichever one changed. Spaces
 * typed into the field are stripped as they arrive.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.ToastUtil;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;
    final EditText editText;
    final int inputType;

    FeedbackTextWatcher(FeedbackActivity activity, EditText editText, int inputType) {
        this.activity = activity;
        this.editText = editText;
        this.inputType = inputType;
    }

    @Override public void afterTextChanged(Editable s) {
        switch (inputType) {
            case 1:
                if (s.length() > 0) {
                    activity.titleValid = true;
                } else {
                    activity.titleValid = false;
                }
                activity.updateSubmitButton(activity.btnSubmit, activity.titleValid, activity.contentValid);
                break;
            case 2:
                if (s.length() > 0) {
                    activity.contentValid = true;
                } else {
                    activity.contentValid = false;
                }
                // Shows the current length against 200, so 37 characters display as 37/200.
                activity.tvFeedBack.setText(s.length() + "/200");
                activity.updateSubmitButton(activity.btnSubmit, activity.titleValid, activity.contentValid);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //不允许输入空格
        if (s.toString().contains(" ")) {
            // Splitting on single spaces and rejoining removes every space: "a b  c" splits into
            // a, b, an empty string and c, and becomes "abc".
            String[] str = s.toString().split(" ");
            String str1 = "";
            for (int i = 0; i < str.length; i++) {
                str1 += str[i];
            }
            // setText calls this watcher again, but the new text has no space, so that second call
            // does nothing and the loop ends.
            editText.setText(str1);
            editText.setSelection(start);
            ToastUtil.showCenterToast(activity.getString(R.string.input_pwd_can_not_contain_space));
        }
    }
}
