/*
 * Pages through a list of image URLs, creating a zoomable PhotoView for each page and having Glide
 * load the URL at that position. The view itself is the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes the same object.
 */
package com.lannetia.gdd.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageBrowseAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> imageUrls;

    public ImageBrowseAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // enable() turns zoom on, the image is fitted inside the page, and pinch zoom stops at 2.5
        // times.
        PhotoView photoView = new PhotoView(activity);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.setMaxScale(2.5f);
        Glide.with(activity).load(imageUrls.get(position)).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so a
        // changed URL list shows up instead of stale pages.
        return POSITION_NONE;
    }
}
