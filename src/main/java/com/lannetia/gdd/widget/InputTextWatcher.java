/*
 * TextWatcher registered on an ActInputEditView; only afterTextChanged acts, removing one leading
 * whitespace character per call.
 */
package com.lannetia.gdd.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Drops spaces typed at the start of an ActInputEditView field; its value is read trimmed.
 */
class InputTextWatcher implements TextWatcher {

    final ActInputEditView view;

    InputTextWatcher(ActInputEditView view) {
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
        // Deleting inside afterTextChanged fires the watchers again, so the next leading space
        // goes on the next pass: a pasted "  ab" ends as "ab".
        if (s.length() > 0 && Character.isWhitespace(s.charAt(0))) {
            s.delete(0, 1);
        }
    }
}
