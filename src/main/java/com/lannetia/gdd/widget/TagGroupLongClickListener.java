/*
 * Long-press handler for tag views whose result depends only on the type code it was built with.
 */
package com.lannetia.gdd.widget;

import android.view.View;

class TagGroupLongClickListener implements View.OnLongClickListener {
    final TagGroup.TagView tagView;
    final TagGroup tagGroup;
    final int type;

    TagGroupLongClickListener(TagGroup.TagView tagView, TagGroup tagGroup, int type) {
        this.tagView = tagView;
        this.tagGroup = tagGroup;
        this.type = type;
    }

    @Override
    public boolean onLongClick(View v) {
        // long presses are consumed for every tag type except 2
        if (type != 2) {
            return true;
        }
        // Returning false leaves the long press unhandled, so the view may still deliver its click
        // on release.
        return false;
    }
}
