/*
 * Gives the input tag a two-step backspace. When its text is empty, the first delete press checks
 * the last normal tag. The second press removes that tag and reports the removal to the group's
 * change listener.
 */
package com.lannetia.gdd.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class TagGroupKeyListener implements View.OnKeyListener {
    final TagGroup.TagView tagView;
    final TagGroup tagGroup;

    TagGroupKeyListener(TagGroup.TagView tagView, TagGroup tagGroup) {
        this.tagView = tagView;
        this.tagGroup = tagGroup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            String text = tagView.getText().toString();
            // A non-empty field returns false so the delete key edits the text as usual.
            if (!TextUtils.isEmpty(text)) {
                return false;
            }

            TagGroup.TagView lastTagView = tagView.tagGroup.getLastNormalTagView();
            if (lastTagView != null) {
                // A tag that is already checked means this is the second press, so it is removed
                // now.
                if (lastTagView.tagChecked) {
                    tagView.tagGroup.removeView(lastTagView);
                    if (tagView.tagGroup.tagChangeListener != null) {
                        tagView.tagGroup.tagChangeListener.onDelete(tagView.tagGroup,
                                lastTagView.getText().toString());
                    }
                } else {
                    // Only one tag stays checked: any other checked tag is unchecked before the
                    // last tag is checked.
                    TagGroup.TagView checkedTag = tagView.tagGroup.getCheckedTag();
                    if (checkedTag != null) {
                        checkedTag.setTagChecked(false);
                    }
                    lastTagView.setTagChecked(true);
                }
                return true;
            }
        }
        // A delete press with no normal tag left, or any other key, is not consumed.
        return false;
    }
}
