/*
 * A labelled single-line form row: a title beside an EditText whose look and behaviour come from
 * XML attributes. The three-argument constructor reads every attribute and recycles the
 * TypedArray. It then hands the values to initView, which inflates one of two layouts, looks up
 * the child views by ID and applies text, sizes, filters, input type and visibility. Callers read
 * and write the field through getText, setDescription, clearText and resetInput, and can add
 * TextWatchers that run alongside the two attached during setup.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannetia.gdd.R;

/**
 * 详情-可编辑item
 */
public class ActInputEditView extends RelativeLayout {
    private TextView titleView;
    /**
     * Package-private rather than private, so other classes in this package can reach the field
     * directly; everyone else goes through getEditText.
     */
    EditText editText;
    private View dividerView;
    private ImageView arrowView;

    private int titleColor;
    private int hintColor;
    int maxLength;
    boolean numberOnly;
    private boolean alignRight;
    String descriptionText;

    private View itemView;

    private RelativeLayout editContainer;

    /**
     * These three sizes are raw pixel values from getDimension, which is why initView applies them
     * with COMPLEX_UNIT_PX rather than as sp; only the constructor sets them.
     */
    private final float titleTextSize;
    private final float minHeight;
    private final float editTextSize;

    public ActInputEditView(Context context) {
        this(context, null);
    }

    public ActInputEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActInputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into the styleable array, so each index must match the
        // attribute order the styleable declaration generates; reordering the declaration shifts
        // every lookup.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActInputEditView);
        String title = typedArray.getString(14);
        String description = typedArray.getString(6);
        String hint = typedArray.getString(11);
        // A maxLength of -1, the default when the attribute is absent, means initView installs no
        // length filter.
        int maxLength = typedArray.getInt(13, -1);
        titleTextSize = typedArray.getDimension(16, getResources().getDimension(R.dimen.dp14));
        minHeight = typedArray.getDimension(17, getResources().getDimension(R.dimen.dp55));
        editTextSize = typedArray.getDimension(5, getResources().getDimension(R.dimen.dp14));

        boolean divider = typedArray.getBoolean(7, false);
        boolean arrow = typedArray.getBoolean(0, false);
        boolean numberOnly = typedArray.getBoolean(2, false);
        boolean titleNecessary = typedArray.getBoolean(12, false);
        boolean editable = typedArray.getBoolean(8, true);
        alignRight = typedArray.getBoolean(10, false);
        int background = typedArray.getResourceId(9, -1);
        // titleColor and hintColor go into fields before initView runs, because initView reads
        // them from the fields rather than from its parameters.
        titleColor = typedArray.getColor(15, getResources().getColor(R.color.text_color_333333));
        hintColor = typedArray.getColor(4, getResources().getColor(R.color.text_color_333333));
        // Every value is copied into locals or fields before this point, since the TypedArray must
        // not be read after it is recycled.
        typedArray.recycle();
        initView(context, title, description, hint, maxLength, arrow, numberOnly, titleNecessary, divider, editable, background);
    }

    private void initView(Context context, String title, String description, String hint, int maxLength, boolean arrow, boolean numberOnly, boolean titleNecessary, boolean divider, boolean editable, int background) {
        // The editable flag picks the layout; both layouts must provide the same child IDs, since
        // every findViewById result below is used without a null check.
        if (!editable)
            itemView = LayoutInflater.from(context).inflate(R.layout.view_actinput_not_edit_item, this);
        else
            itemView = LayoutInflater.from(context).inflate(R.layout.view_actinput_edit_item, this);
        titleView = findViewById(R.id.tv_personal_title);
        editText = findViewById(R.id.tv_personal_edit_des);
        dividerView = findViewById(R.id.divider);
        arrowView = findViewById(R.id.iv_personal_arrow);
        editContainer = findViewById(R.id.personal_edit_container);
        if (titleNecessary && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        if (maxLength != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Switches the field to a phone-style input type, replacing whatever input type the layout
        // set.
        if (numberOnly) {
            editText.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        }
        // A read-only row keeps its EditText but makes it unfocusable, so it shows text without
        // taking focus; code can still change the text.
        if (!editable) {
            editText.setFocusable(editable);
            editText.setFocusableInTouchMode(editable);
        }
        // -1 keeps whatever background the inflated layout gave the EditText.
        if (background != -1) {
            editText.setBackgroundResource(background);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            editText.setText(description);
        }

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
            editText.setHintTextColor(hintColor);
            editText.setHintTextColor(getResources().getColor(R.color.text_color_666666));
        }
        if (divider) {
            dividerView.setVisibility(VISIBLE);
        }
        if (arrow) {
            arrowView.setVisibility(VISIBLE);
        }

        // Both watchers are attached only after the initial description is set, so neither sees
        // that first setText; they fire for every later change, including setDescription,
        // clearText and resetInput.
        editText.addTextChangedListener(new InputTextWatcher(this));

        if (alignRight) {
            editText.setGravity(Gravity.RIGHT);
        }
        initTextWatcher();
    }

    private void initTextWatcher() {
        TextWatcher textWatcher = new TextChangeWatcher(this);
        editText.addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Leading and trailing whitespace is removed, so a field holding only spaces reads as an empty
     * string.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the arrow keeps its space and the row's layout
     * does not shift.
     */
    public void setArrowVisible(boolean isVisible) {
        if (isVisible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Adds rather than replaces: each call stacks another watcher on top of those already
     * attached, and nothing here removes one.
     */
    public void setDesTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * 设置描述
     *
     * @param text
     */
    public void setDescription(String text) {
        // Null or empty text is ignored, so this cannot blank the field; clearText does that.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // For 5 characters the cursor goes to 4. For more than 20 characters it always goes to
            // 19. It never passes the end of the text as stored, which the length filter may cut.
            if (text.length() <= 20) {
                editText.setSelection(Math.min(text.length() - 1, editText.length()));
            } else {
                editText.setSelection(Math.min(19, editText.length()));
            }
        }
    }

    /**
     * The cursor goes to the length of the trimmed text: for "ab  " that is 2, before the trailing
     * spaces, and for " ab" it is also 2, between a and b.
     */
    public void setSelection() {
        editText.setSelection(editText.getText().toString().trim().length());
    }

    /**
     * 设置输入框文本
     *
     * @param text
     */
    public void setInputText(String text) {
        // Sets the input text with setDescription's cursor rule.
        setDescription(text);
    }

    /**
     * Clears both hint and text, unlike clearText, which leaves the hint showing.
     */
    public void resetInput() {
        editText.setHint("");
        editText.setText("");
    }

    public void clearText() {
        editText.setText("");
    }
}
