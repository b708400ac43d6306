/*
 * Watches the input tag's text and, just before any change, unchecks the group's checked tag.
 * Typing therefore cancels a deletion armed by the first backspace in the key listener.
 */
package com.lannetia.gdd.widget;

import android.text.Editable;
import android.text.TextWatcher;

class TagGroupTextWatcher implements TextWatcher {
    final TagGroup.TagView tagView;
    final TagGroup tagGroup;

    TagGroupTextWatcher(TagGroup.TagView tagView, TagGroup tagGroup) {
        this.tagView = tagView;
        this.tagGroup = tagGroup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs on every edit, including deletions, so any change to the text clears the
        // pending check.
        TagGroup.TagView checkedTag = tagView.tagGroup.getCheckedTag();
        if (checkedTag != null) {
            checkedTag.setTagChecked(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
