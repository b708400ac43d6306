/*
 * A text view that shows a status code as a one-character badge, picking background drawable, text
 * colour and character per code and hiding itself for codes it does not list.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannetia.gdd.R;

public class CircleStatusTextView extends AppCompatTextView {

    public CircleStatusTextView(Context context) {
        super(context);
    }

    public CircleStatusTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleStatusTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyleByStatus(int status) {
        // Visibility is reset first so that a badge hidden by an earlier unknown code appears
        // again.
        this.setVisibility(VISIBLE);
        // Codes -2 and 0 share one style, and 4 and 6 share a background but differ in colour and
        // character.
        switch (status) {
            case -2:
            case 0:
                this.setBackgroundResource(R.drawable.shape_act_status_5);
                this.setTextColor(getResources().getColor((R.color.act_caogao)));
                this.setText("草");
                break;
            case 1:
                this.setBackgroundResource(R.drawable.shape_act_status_2);
                this.setTextColor(getResources().getColor((R.color.act_shenhezhong)));
                this.setText("审");
                break;
            case 3:
                this.setBackgroundResource(R.drawable.shape_act_status_3);
                this.setTextColor(getResources().getColor((R.color.act_weitongguo)));
                this.setText("未");
                break;
            case 4:
                this.setBackgroundResource(R.drawable.shape_act_status_1);
                this.setTextColor(getResources().getColor((R.color.act_jinxingzhong)));
                this.setText("进");
                break;
            case 5:
                this.setBackgroundResource(R.drawable.shape_act_status_4);
                this.setTextColor(getResources().getColor((R.color.act_yiwancheng)));
                this.setText("已");
                break;
            case 6:
                this.setBackgroundResource(R.drawable.shape_act_status_1);
                this.setTextColor(getResources().getColor((R.color.act_daishangxian)));
                this.setText("待");
                break;
            // Any other code, such as 2, sets INVISIBLE, which keeps the badge's space in the
            // layout.
            default:
                this.setVisibility(INVISIBLE);
                break;
        }
    }
}
