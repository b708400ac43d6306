/*
 * Custom ViewGroup that holds TagView children and places them left to right, wrapping to a new
 * row when the next tag would pass the right padding. Normal tags come from setTags and are read
 * back by getTags, which also feeds the saved state. Group taps go through onGroupClicked, which
 * either unchecks the checked tag or turns a filled trailing input tag into a normal one, reports
 * it and appends a fresh input tag.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows. Tapping a normal tag reports its text. An input tag (type 2),
 * once appended, takes typed text that Enter turns into a normal tag.
 */
public class TagGroup extends ViewGroup {
    static final int TYPE_NORMAL = 1;
    static final int TYPE_INPUT = 2;
    private final int spacing;
    /**
     * Told of each tag that onGroupClicked turns into a normal one; null means nobody is told.
     */
    OnTagChangeListener tagChangeListener;
    private OnTagClickListener tagClickListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, truncated: at density 2.0 it is 16px, at 1.5 it is 12px. It sets tag
        // gaps, tag padding and corner radius.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
        setOnClickListener(new TagGroupClickListener(this));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    /**
     * Replaces every tag; null clears them.
     */
    public void setTags(List<String> tags) {
        // Any input tag goes too, so a caller wanting one must call appendInputTag again.
        removeAllViews();
        if (tags == null) return;
        for (String tag : tags) {
            addView(new TagView(getContext(), TYPE_NORMAL, tag));
        }
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            // The cast assumes every child is a TagView; the input tag is left out, so half-typed
            // text is not returned.
            if (tag.type == TYPE_NORMAL) tags.add(tag.getText().toString());
        }
        return tags;
    }

    public void clearTags() {
        removeAllViews();
    }

    /**
     * Adds an empty input tag at the end.
     */
    void appendInputTag() {
        TagView input = new TagView(getContext(), TYPE_INPUT, null);
        addView(input);
        input.requestFocus();
    }

    TagView getCheckedTag() {
        for (int i = 0; i < getChildCount(); i++) {
            TagView tag = (TagView) getChildAt(i);
            if (tag.tagChecked) return tag;
        }
        return null;
    }

    TagView getLastNormalTagView() {
        // Walks from the end, so it skips a trailing input tag: for [a, b, input] it returns b.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            TagView tag = (TagView) getChildAt(i);
            if (tag.type == TYPE_NORMAL) return tag;
        }
        return null;
    }

    /**
     * A tap on the group clears a checked tag, else submits the input tag if it holds text.
     */
    void onGroupClicked() {
        TagView checked = getCheckedTag();
        // Only the last child is looked at as an input tag, which matches appendInputTag always
        // adding at the end.
        View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        // A checked tag takes priority: the tap only unchecks it, even if the input holds text.
        if (checked != null) {
            checked.setTagChecked(false);
        } else if (last instanceof TagView && ((TagView) last).type == TYPE_INPUT && ((TagView) last).isInputValid()) {
            TagView input = (TagView) last;
            // finishInput runs first, so the listener gets the trimmed text: "  red " is reported
            // as "red".
            input.finishInput();
            if (tagChangeListener != null) tagChangeListener.onAppend(this, input.getText().toString());
            appendInputTag();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // Same wrap rule as onLayout, which must stay in step or rows are measured and drawn
            // differently. The x > 0 test keeps a too-wide tag on its own row instead of an empty
            // row before it. With width 300, spacing 16 and tags 100, 120, 90: x goes 0, 116, 252,
            // and 252 + 90 > 300 starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // Spacing follows every tag, but the test above leaves it out, so the last tag of a
            // row may end flush with the edge.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no children only the padding
        // remains.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width is always the full spec size; resolveSize keeps the computed height unless the
        // spec is EXACTLY or a smaller AT_MOST.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only normal tag texts are saved; the input tag and which tag was checked are not.
        state.tags = getTags().toArray(new String[0]);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        List<String> tags = new ArrayList<>();
        for (String tag : saved.tags) tags.add(tag);
        // setTags rebuilds every saved text as a normal tag, with no input tag.
        setTags(tags);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public interface OnTagChangeListener {
        void onAppend(TagGroup tagGroup, String tag);

        void onDelete(TagGroup tagGroup, String tag);
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new TagGroupSavedStateCreator();
        String[] tags = new String[0];

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            // Reads back in the order writeToParcel writes: the superclass state first, then the
            // array.
            tags = source.createStringArray();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeStringArray(tags);
        }
    }

    /**
     * One tag: a rounded outline, filled while checked. The input type is editable.
     */
    class TagView extends TextView {
        int type;
        final TagGroup tagGroup = TagGroup.this;
        boolean tagChecked;

        TagView(Context context, int type, CharSequence text) {
            super(context);
            this.type = type;
            int pad = spacing;
            setPadding(pad * 2, pad, pad * 2, pad);
            setTextColor(Color.parseColor("#666666"));
            setText(text);
            // This listener gets the type the tag had when built; finishInput does not update it.
            setOnLongClickListener(new TagGroupLongClickListener(this, TagGroup.this, type));
            if (type == TYPE_INPUT) {
                setHint("添加标签");
                setFocusable(true);
                setFocusableInTouchMode(true);
                setSingleLine(true);
                setOnEditorActionListener(new TagGroupEditorActionListener(this, TagGroup.this));
                setOnKeyListener(new TagGroupKeyListener(this, TagGroup.this));
                addTextChangedListener(new TagGroupTextWatcher(this, TagGroup.this));
            }
            // Reads this.type at tap time, so an input tag turned normal starts reporting taps.
            setOnClickListener(v -> {
                if (this.type == TYPE_NORMAL && tagClickListener != null) tagClickListener.onTagClick(getText().toString());
            });
            updateBackground();
        }

        @Override
        protected boolean getDefaultEditable() {
            return type == TYPE_INPUT;
        }

        boolean isInputValid() {
            // Blank text does not count: "   " is invalid, " a " is valid.
            return type == TYPE_INPUT && !TextUtils.isEmpty(getText().toString().trim());
        }

        /**
         * Turns this input tag into a normal one.
         */
        void finishInput() {
            // Type changes first so getTags and the tap handler treat this tag as normal from now
            // on.
            type = TYPE_NORMAL;
            setFocusable(false);
            setFocusableInTouchMode(false);
            setText(getText().toString().trim());
        }

        void setTagChecked(boolean checked) {
            tagChecked = checked;
            updateBackground();
        }

        private void updateBackground() {
            GradientDrawable bg = new GradientDrawable();
            // Corner radius of twice the spacing, 32px at density 2.0, with a 2px outline.
            bg.setCornerRadius(spacing * 2);
            bg.setStroke(2, Color.parseColor("#CCCCCC"));
            bg.setColor(tagChecked ? Color.parseColor("#DDDDDD") : Color.WHITE);
            setBackground(bg);
        }
    }
}
