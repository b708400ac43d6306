/*
 * When the picker confirms a choice, shows the province name at the first column's index in the
 * fragment's tvProvince label. The other columns are ignored.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class ProvinceSelectListener implements OnOptionsSelectListener {
  final ActiviFragment fragment;

  ProvinceSelectListener(ActiviFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    String proName = fragment.provinceNames.get(options1);
    fragment.tvProvince.setText(proName);
  }
}
