/*
 * Parcelable creator that rebuilds TagGroup.SavedState through its parcel constructor and
 * allocates typed arrays when the framework restores saved view state.
 */
package com.lannetia.gdd.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class TagGroupSavedStateCreator implements Parcelable.Creator<TagGroup.SavedState> {
    @Override
    public TagGroup.SavedState createFromParcel(Parcel source) {
        return new TagGroup.SavedState(source);
    }

    @Override
    public TagGroup.SavedState[] newArray(int size) {
        return new TagGroup.SavedState[size];
    }
}
