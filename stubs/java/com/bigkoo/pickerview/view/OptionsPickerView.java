/** Stand-in for Android-PickerView 4.1.x (not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Up to three linked columns: column 2 lists options2.get(choice 1), column 3 lists
 * options3.get(choice 1).get(choice 2). Items show their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
  private final OnOptionsSelectListener listener;
  private final NumberPicker[] wheels = new NumberPicker[3];
  private List<T> options1;
  private List<List<T>> options2;
  private List<List<List<T>>> options3;
  private final int[] selected = new int[3];

  public OptionsPickerView(Context context, String cancelText, String submitText, OnOptionsSelectListener listener) {
    // isDialog is fixed to false, so getDialog() always returns null here, while the library's
    // builder can ask for a dialog.
    super(context, cancelText, submitText, false);
    this.listener = listener;
    for (int i = 0; i < 3; i++) {
      wheels[i] = addColumn();
      final int column = i;
      wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
          selected[column] = newVal;
          refill();
        }
      });
    }
  }

  public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
    options1 = options1Items;
    options2 = options2Items;
    options3 = options3Items;
    refill();
  }

  public void setSelectOptions(int option1) {
    setSelectOptions(option1, 0);
  }

  public void setSelectOptions(int option1, int option2) {
    selected[0] = option1;
    selected[1] = option2;
    selected[2] = 0;
    refill();
  }

  /** Fills each column from the choices of the columns before it, keeping each choice in range. */
  private void refill() {
    List<?> column = options1;
    for (int i = 0; i < 3; i++) {
      NumberPicker wheel = wheels[i];
      if (column == null || column.isEmpty()) {
        wheel.setVisibility(View.GONE);
      } else {
        selected[i] = Math.max(0, Math.min(column.size() - 1, selected[i]));
        String[] names = new String[column.size()];
        for (int k = 0; k < names.length; k++) {
          // Always toString() here; the library shows getPickerViewText() for items that implement
          // its IPickerViewData.
          names[k] = String.valueOf(column.get(k));
        }
        setRange(wheel, 0, names.length - 1, selected[i]);
        wheel.setDisplayedValues(names);
      }
      if (i == 0) {
        column = options2 == null || options2.size() <= selected[0] ? null : options2.get(selected[0]);
      } else if (i == 1) {
        column = options3 == null || options3.size() <= selected[0] || options3.get(selected[0]) == null
            || options3.get(selected[0]).size() <= selected[1] ? null : options3.get(selected[0]).get(selected[1]);
      }
    }
  }

  @Override
  protected void onSubmit(View submitButton) {
    if (listener != null) {
      int[] chosen = new int[3];
      for (int i = 0; i < 3; i++) {
        chosen[i] = wheels[i].getVisibility() == View.VISIBLE ? selected[i] : 0;
      }
      listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], submitButton);
    }
  }
}
