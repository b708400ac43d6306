package com.qingmei2.rximagepicker.ui;

import android.content.Intent;

/**
 * Stand-in for RxImagePicker 2.x (not served on Maven Central): settings handed to the picker
 * screen, written into the intent that opens it.
 */
public interface ICustomPickerConfiguration {
    void writeTo(Intent intent);
}
