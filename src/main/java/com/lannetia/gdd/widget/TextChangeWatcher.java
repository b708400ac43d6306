/*
 * TextWatcher on an ActInputEditView that acts only when the text ends in whitespace, then asks
 * the view to reset its selection.
 */
package com.lannetia.gdd.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor of an ActInputEditView field before trailing spaces, at the end of the value
 * that is read.
 */
class TextChangeWatcher implements TextWatcher {

    final ActInputEditView view;

    TextChangeWatcher(ActInputEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text and text ending in a non-space are left alone: "ab " triggers the call, "ab"
        // does not.
        if (s.length() > 0 && Character.isWhitespace(s.charAt(s.length() - 1))) {
            view.setSelection();
        }
    }
}
