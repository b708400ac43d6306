/*
 * Shows the details of one activity record passed in through the fragment arguments. newInstance
 * stores the ActivityDetailBean under a fixed key, and initViews reads it back to fill the bound
 * text views with names, formatted times, slash-joined lists, an ad-space summary and a weather
 * flag. Attachments go into a horizontal list, and tapping one opens the image browser over every
 * non-empty attachment url, gathered in imageUrls.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.activity.activi.ActActivity;
import com.lannetia.gdd.ui.adapter.activi.AccessoryListAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;
import com.lannetia.utilslibrary.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe  活动信息页
 */
public class ActivityInfoFragment extends BaseCompatFragment {
    /**
     * Assigned and cleared by ActivityInfoFragment_ViewBinding; initViews writes to them, so
     * binding must have run before it.
     */
    TextView tvSubmitName;
    TextView tvSubmitTime;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvActObject;
    TextView tvAdSpace;
    TextView tvActRange;
    TextView tvActNote;
    TextView ivWeatherSign;

    TextView tvAccessory;
    RecyclerView rvDetailAccessory;
    TextView tvSignUpButton;
    /**
     * Holds the non-empty attachment urls in file order; it stays null until showAccessories gets
     * at least one file, and only browseImage reads it.
     */
    private ArrayList<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_info;
    }

    /**
     * The bean is stored as a Serializable under "key_activity_detail_info", the same key
     * initViews reads, so it is kept with the fragment's arguments.
     */
    public static ActivityInfoFragment newInstance(ActivityDetailBean activityDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_activity_detail_info", activityDetailBean);
        ActivityInfoFragment fragment = new ActivityInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing bean leave every view at its layout default instead of
        // failing.
        if (getArguments() == null) {
            return;
        }
        ActivityDetailBean activityDetailBean = (ActivityDetailBean) getArguments().getSerializable("key_activity_detail_info");
        if (activityDetailBean == null) {
            return;
        }
        tvSubmitName.setText(activityDetailBean.getCreateUserName());
        tvSubmitTime.setText(DateUtil.formatTime(activityDetailBean.getCreateTime()));
        tvStartTime.setText(DateUtil.formatTime(activityDetailBean.getStartTime()));
        tvEndTime.setText(DateUtil.formatTime(activityDetailBean.getEndTime()));
        // The loop puts "/" only between items, so ["a","b","c"] becomes "a/b/c"; a null or empty
        // list leaves the text untouched.
        List<String> actObjectList = activityDetailBean.getActObjectArr();
        if (actObjectList != null && !actObjectList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < actObjectList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append("/");
                }
                String actObject = actObjectList.get(i);
                stringBuilder.append(actObject);
            }
            tvActObject.setText(stringBuilder);
        }

        // Each non-empty base gets its platform as a prefix: pc "X" with an empty app gives "PCX",
        // both set gives "PCX/APPY", and both empty gives 无.
        if (TextUtils.isEmpty(activityDetailBean.getPcActAdvertPayBase()) && TextUtils.isEmpty(activityDetailBean.getAppActAdvertPayBase())) {
            //pc和app均无广告位
            tvAdSpace.setText("无");
        } else if (TextUtils.isEmpty(activityDetailBean.getPcActAdvertPayBase())) {
            //pc无广告位
            tvAdSpace.setText("APP" + activityDetailBean.getAppActAdvertPayBase());
        } else if (TextUtils.isEmpty(activityDetailBean.getAppActAdvertPayBase())) {
            //app无广告位
            tvAdSpace.setText("PC" + activityDetailBean.getPcActAdvertPayBase());
        } else {
            tvAdSpace.setText("PC" + activityDetailBean.getPcActAdvertPayBase() + "/APP" + activityDetailBean.getAppActAdvertPayBase());
        }

        // Uses the same slash join as the object list, applied to the checked entries for the
        // range view.
        List<String> checkedList = activityDetailBean.getChecked();
        if (checkedList != null && checkedList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < checkedList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append("/");
                }
                String actObject = checkedList.get(i);
                stringBuilder.append(actObject);
            }
            tvActRange.setText(stringBuilder);
        }

        tvActNote.setText(activityDetailBean.getActNote());

        String weatherSign = activityDetailBean.getWeatherSign();
        // Only "1" and "0" change the text; any other value leaves the layout's text in place.
        switch (weatherSign) {
            case "1":
                ivWeatherSign.setText("是");
                break;
            case "0":
                ivWeatherSign.setText("否");
                break;
            default:
                break;
        }
        showAccessories(activityDetailBean.getFiles());
    }

    /**
     * A null or empty list hides only the heading view and gives the list no adapter. Otherwise
     * every file gets a row, even one without a url, but only non-empty urls go into imageUrls.
     */
    private void showAccessories(List<ActivityDetailBean.FilesListBean> filesBeans) {
        if (filesBeans == null || filesBeans.size() <= 0)
            tvAccessory.setVisibility(View.GONE);
        else {
            imageUrls = new ArrayList<>();
            String url;
            for (int i = 0; i < filesBeans.size(); i++) {
                url = filesBeans.get(i).getUrl();
                if (!TextUtils.isEmpty(url))//添加到图片列表里面，为了查看大图
                    imageUrls.add(url);
            }
            rvDetailAccessory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            BaseQuickAdapter<ActivityDetailBean.FilesListBean, BaseViewHolder> adapter = new AccessoryListAdapter(R.layout.item_detail_accessory, filesBeans);
            rvDetailAccessory.setAdapter(adapter);
            // The click passes the tapped file's url along with its position, because rows and
            // imageUrls no longer line up once some urls are empty.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                browseImage(position, filesBeans.get(position).getUrl());
            });
        }
    }

    /**
     * Reached through the click listener that the binding class sets on the sign-up view.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sign_up_button) {
            context.startActivity(new Intent(context, ActActivity.class));
        }
    }

    /**
     * Hands the whole url list to the browser, with the url's index in that list as its starting
     * index.
     */
    void browseImage(int position, String url) {
        if (TextUtils.isEmpty(url))
            return;
        // The adapter position is replaced by the url's index in imageUrls: files with urls a, "",
        // b give [a, b], so tapping the third row opens index 1. With duplicate urls, indexOf
        // picks the first match.
        position = imageUrls.indexOf(url);
        if (imageUrls.size() > 0 && !TextUtils.isEmpty(imageUrls.get(position))) {
            Intent intent = new Intent(context, ImageBrowseActivity.class);
            intent.putStringArrayListExtra("imageList", imageUrls);
            intent.putExtra("index", position);
            context.startActivity(intent);
        }
    }
}
