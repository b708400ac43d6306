/*
 * Forwards a click on the view it is attached to straight to the owning TagGroup's onGroupClicked,
 * keeping no state of its own.
 */
package com.lannetia.gdd.widget;

import android.view.View;

class TagGroupClickListener implements View.OnClickListener {
    final TagGroup tagGroup;

    TagGroupClickListener(TagGroup tagGroup) {
        this.tagGroup = tagGroup;
    }

    @Override
    public void onClick(View v) {
        tagGroup.onGroupClicked();
    }
}
