/** Stand-in for Android-PickerView 4.1.x (not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A dialog with a bar (cancel button tagged "cancel", submit button tagged "submit") above a row
 * of NumberPicker columns. Submit reports the choice and closes the dialog.
 */
public abstract class BasePickerView {
  protected final Context context;
  private final Dialog dialog;
  private final LinearLayout contentContainer;
  protected final LinearLayout columns;
  private final boolean isDialog;

  protected BasePickerView(Context context, String cancelText, String submitText, boolean isDialog) {
    this.context = context;
    this.isDialog = isDialog;
    FrameLayout root = new FrameLayout(context);
    contentContainer = new LinearLayout(context);
    contentContainer.setOrientation(LinearLayout.VERTICAL);
    contentContainer.setBackgroundColor(Color.WHITE);
    contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    LinearLayout bar = new LinearLayout(context);
    Button cancel = new Button(context);
    cancel.setText(cancelText);
    cancel.setTag("cancel");
    Button submit = new Button(context);
    submit.setText(submitText);
    submit.setTag("submit");
    View gap = new View(context);
    bar.addView(cancel);
    bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
    bar.addView(submit);
    columns = new LinearLayout(context);
    contentContainer.addView(bar);
    contentContainer.addView(columns);
    root.addView(contentContainer);
    // Always a Dialog here, whatever isDialog says; the library shows a non-dialog picker inside
    // the activity's decor view.
    dialog = new Dialog(context);
    dialog.setContentView(root);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSubmit(v);
        dismiss();
      }
    });
  }

  /**
   * Each column is a platform NumberPicker here, where the library draws its own WheelView.
   */
  protected NumberPicker addColumn() {
    NumberPicker picker = new NumberPicker(context);
    picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    return picker;
  }

  /** Gives the column the range min..max with value clamped into it, and shows it. */
  protected static void setRange(NumberPicker picker, int min, int max, int value) {
    picker.setDisplayedValues(null);
    picker.setMinValue(Math.min(min, max));
    picker.setMaxValue(max);
    picker.setValue(Math.max(min, Math.min(max, value)));
    picker.setVisibility(View.VISIBLE);
  }

  protected abstract void onSubmit(View submitButton);

  public void show() {
    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  /** The dialog, or null when the picker was not built with isDialog(true). */
  public Dialog getDialog() {
    return isDialog ? dialog : null;
  }

  public ViewGroup getDialogContainerLayout() {
    return contentContainer;
  }
}
