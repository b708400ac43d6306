/** Stand-in for Android-PickerView 4.1.x (not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private String cancelText = "取消";
  private String submitText = "确定";

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setCancelText(String text) {
    cancelText = text;
    return this;
  }

  public OptionsPickerBuilder setSubmitText(String text) {
    submitText = text;
    return this;
  }

  /**
   * Only button texts and listener reach the picker; the library's builder carries more options.
   */
  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<T>(context, cancelText, submitText, listener);
  }
}
