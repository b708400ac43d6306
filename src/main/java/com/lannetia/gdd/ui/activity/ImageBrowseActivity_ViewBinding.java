/*
 * Binds ImageBrowseActivity's view fields to views in its layout by id and sends the save button's
 * clicks through DebouncedClickListener. The constructor fills every field, and unbind clears them
 * along with the save button's listener. After unbind, the binding cannot be used again.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannetia.gdd.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View fabSaveView;

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.imageBrowseViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowseViewPager, "field 'imageBrowseViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab_save_pic, "field 'fabSavePic' and method 'onClick'");
    target.fabSavePic = Utils.castView(view, R.id.fab_save_pic, "field 'fabSavePic'", FloatingActionButton.class);
    // Kept so unbind can remove the click listener after the activity's field is cleared.
    fabSaveView = view;
    view.setOnClickListener(new DebouncedClickListener(this, target));
    target.toolbarBrowse = Utils.findRequiredViewAsType(source, R.id.toolbar_browse, "field 'toolbarBrowse'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_browser_title, "field 'title'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.iv_browser_del, "field 'del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBrowseViewPager = null;
    target.fabSavePic = null;
    target.toolbarBrowse = null;
    target.title = null;
    target.del = null;

    fabSaveView.setOnClickListener(null);
    fabSaveView = null;
  }
}
