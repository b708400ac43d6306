/*
 * Image pager opened with a list of image URLs, a start index and a save flag passed as intent
 * extras. initDefaults reads the extras before initData builds the pager, so the pager opens on
 * the requested page. With saving allowed, the floating button asks for storage permission and
 * hands the result to StoragePermissionConsumer; downloadImage and saveImage carry a URL from a
 * download source to ImageSaveUtil. With saving off, the button is hidden and a page counter title
 * and a delete icon are shown instead.
 */
package com.lannetia.gdd.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.adapter.ImageBrowseAdapter;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.net.RxHelper;
import com.lannetia.utilslibrary.util.ImageSaveUtil;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * 图片浏览页面
 */

public class ImageBrowseActivity extends BaseCompatActivity {

  ViewPager imageBrowseViewPager;
  FloatingActionButton fabSavePic;
  Toolbar toolbarBrowse;

  TextView title;
  ImageView del;

  private int index;
  boolean showSave;
  ArrayList<String>  imageList;

  /**
   * A missing extra and an empty list count alike; this guards both pager setup and the save
   * button.
   */
  private boolean isImageListEmpty() {
    return imageList == null || imageList.size() <= 0;
  }

  private void initViewPager() {
    if (isImageListEmpty()) return;
    ImageBrowseAdapter imageBrowseAdapter = new ImageBrowseAdapter(this, imageList);
    imageBrowseViewPager.addOnPageChangeListener(new ImageBrowsePageChangeListener(this));
    // Keeps two pages on each side of the current one alive, so nearby images stay loaded while
    // swiping.
    imageBrowseViewPager.setOffscreenPageLimit(2);
    imageBrowseViewPager.setAdapter(imageBrowseAdapter);
    // Called after the adapter is set, so the index applies to a filled pager.
    imageBrowseViewPager.setCurrentItem(index);
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    Intent intent = getIntent();
    if (intent != null) {
      index = intent.getIntExtra("index", 0);
      // Saving stays on unless the caller passes false explicitly.
      showSave = intent.getBooleanExtra("showSave", true);
      imageList = intent.getStringArrayListExtra("imageList");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_image_browse;
  }

  @Override
  @SuppressLint("RestrictedApi")
  protected void initData(Bundle savedInstanceState) {
    initToolbar(toolbarBrowse, "");
    initViewPager();
    if (!showSave) {
      fabSavePic.setVisibility(View.GONE);
      del.setVisibility(View.VISIBLE);
      title.setVisibility(View.VISIBLE);
      // Fills the counter for the first page before any page change happens.
      updateTitle(imageBrowseViewPager.getCurrentItem());
      del.setOnClickListener(new ImageDeleteClickListener(this));
    }
  }

  int pendingIndex;

  public void onClick(View view) {
    switch (view.getId()) {
        case R.id.fab_save_pic:
          // With no images there is nothing to save, so no permission is requested.
          if (isImageListEmpty()) return;
          new RxPermissions(ImageBrowseActivity.this)
              .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .subscribe(new StoragePermissionConsumer(this));
        break;
    }
  }

  /**
   * 下载图片
   */
  @SuppressLint("CheckResult")
  final void downloadImage(String originalImgUrl) {
    // The same URL goes to the source and to the consumer that receives its result.
    Observable.create(new ImageDownloadSource(this, originalImgUrl))
      .compose(RxHelper.applySchedulers())
      .subscribe(new SaveImageConsumer(this, originalImgUrl));
  }

  void updateTitle(int position) {
    // Shows a one-based position; the int addition runs before string concatenation, so position 0
    // of 5 images reads "1/5".
    title.setText(position + 1 + "/" + imageList.size());
  }

  void saveImage(String url, File file) {
    ImageSaveUtil.saveFile(this, url, file, new SaveResultCallback(this));
  }
}
