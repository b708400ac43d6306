/*
 * Handles taps on file rows by fetching the adapter item at the tapped position and, when it is
 * not null, passing that position and the item's URL to the fragment's browseImage.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;

class FileItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final ActivityInfoFragment fragment;

  FileItemClickListener(ActivityInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ActivityDetailBean.FilesListBean item = (ActivityDetailBean.FilesListBean) adapter.getItem(position);
    if (null != item)
      fragment.browseImage(position, item.getUrl());
  }
}
