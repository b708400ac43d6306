/*
 * Turns an Enter key press in a tag's text field into committing that tag. When the typed text
 * passes the tag view's validity check, the tag is finished, the group's change listener receives
 * the new text, and a fresh input tag is appended.
 */
package com.lannetia.gdd.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TagGroupEditorActionListener implements TextView.OnEditorActionListener {
    final TagGroup.TagView tagView;
    final TagGroup tagGroup;

    TagGroupEditorActionListener(TagGroup.TagView tagView, TagGroup tagGroup) {
        this.tagView = tagView;
        this.tagGroup = tagGroup;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the key-down of Enter arriving with IME_NULL counts here; the key-up event and
        // other IME actions fall through to false.
        if (actionId == EditorInfo.IME_NULL && event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (tagView.isInputValid()) {
                tagView.finishInput();
                if (tagView.tagGroup.tagChangeListener != null) {
                    tagView.tagGroup.tagChangeListener.onAppend(tagView.tagGroup, tagView.getText().toString());
                }
                // A new input tag is appended only after onAppend has read the finished tag's
                // text.
                tagView.tagGroup.appendInputTag();
            }
            // Enter is consumed even when the input is invalid, so no other handler sees it.
            return true;
        }
        return false;
    }
}
