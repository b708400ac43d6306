/*
 * Drives the send-code button on an SMS form. Each tick disables the button and shows the seconds
 * left, with the number in red. On finish the button is re-enabled, and its color depends on
 * whether the phone field holds exactly 11 characters. The caller passes the button, the phone
 * input, the duration and the tick interval, then starts the timer.
 */
package com.lannetia.gdd.support;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lannetia.gdd.R;

/**
 * <p>
 * 发送短信的倒计时
 */
public class SmsCountdownTimer extends CountDownTimer {

    private TextView sendButton;
    private Context context;
    /**
     * Set on every tick and cleared on finish, so it stays false until the first tick arrives.
     */
    private boolean counting;
    private EditText phoneInput;

    public SmsCountdownTimer(Context context, TextView button, long millisInFuture, long countDownInterval, EditText phoneInput) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        sendButton = button;
        this.phoneInput = phoneInput;
    }

    public boolean isCounting() {
        return counting;
    }

    @Override
    public void onFinish() {
        counting = false;
        sendButton.setText("重新获取");
        sendButton.setClickable(true);

        if (phoneInput.length() == 11) {
            sendButton.setTextColor(context.getResources().getColor(R.color.color_0288ce));
        } else {
            sendButton.setTextColor(context.getResources().getColor(R.color.text_color_999999));
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {
        counting = true;
        sendButton.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        String text = "已发送(" + millisUntilFinished / 1000 + ")";
        sendButton.setText(text);
        // Sets the grey base color first; the red span added below then overrides it for the
        // number only.
        sendButton.setTextColor(context.getResources().getColor(R.color.text_color_999999));

        SpannableString countdownText = new SpannableString(sendButton.getText().toString());
        ForegroundColorSpan foreRed = new ForegroundColorSpan(Color.RED);
        // The prefix before the number is four characters long, so indices 4 to 6 cover a
        // two-digit count, such as 59 in the text ending (59).
        int start = 4;
        int end = 6;
        countdownText.setSpan(foreRed, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sendButton.setText(countdownText);
    }
}
