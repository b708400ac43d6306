/*
 * Limits an amount field to two decimal places, or eight digits when there is no decimal point,
 * and reports each parsed value to an ItemValueListener with the MultiItemEntity stored as the
 * field's tag. onTextChanged rewrites the text in place, and afterTextChanged then parses the
 * result. The field is held weakly, so every access first checks that it still exists.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.ref.WeakReference;

public class DecimalTextWatcher implements TextWatcher {
    private WeakReference<EditText> editRef;
    /**
     * The digit limit applies only while the text has no decimal point, e.g. "123456789" is cut to
     * "12345678".
     */
    private int maxLength = 8;

    public DecimalTextWatcher(EditText editText) {
        editRef = new WeakReference<>(editText);
    }

    ItemValueListener listener;

    public void setListener(ItemValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (!TextUtils.isEmpty(str)) {
            // Skips text ending in a point, such as "3." or ".", while the user is still typing;
            // the value is parsed once a decimal digit follows.
            if (str.indexOf(".") != str.length() - 1) {
                Double mount = Double.valueOf(s.toString());
                // Zero and negative values are reported as 0, and nothing is reported unless a
                // listener is set and the tag is a MultiItemEntity.
                if (mount > 0) {
                    if (listener != null && editRef.get() != null
                            && editRef.get().getTag() != null
                            && editRef.get().getTag() instanceof MultiItemEntity)
                        listener.onValueChanged((MultiItemEntity) editRef.get().getTag(), mount);
                } else {
                    if (listener != null && editRef.get() != null
                            && editRef.get().getTag() != null
                            && editRef.get().getTag() instanceof MultiItemEntity)
                        listener.onValueChanged((MultiItemEntity) editRef.get().getTag(), 0);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = editRef.get();
        if (editText != null) {
            if (s.toString().contains(".")) {
                // Extra decimals are dropped: "12.345" has its point at index 2 and length 6, and
                // 6-1-2=3 > 2, so it becomes its first 5 characters, "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            } else {
                if (s.toString().length() > maxLength) {
                    s = s.toString().subSequence(0, maxLength);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone point becomes "0." with the cursor after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero may only be followed by a point, so "07" collapses to "0".
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }
    }

    public interface ItemValueListener {
        void onValueChanged(MultiItemEntity entity, double mount);
    }
}
