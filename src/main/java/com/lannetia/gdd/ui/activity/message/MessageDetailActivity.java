/*
 * Shows one message's title, publisher, date, body and up to three image attachments, all taken
 * from the launching Intent's extras. A tapped attachment opens in a full-screen image browser.
 * initDefaults reads the extras into fields, and initData relies on those fields to fill the
 * views. initData also collects the non-empty attachment URLs into accessoryUrls in slot order and
 * hides the attachment label when there are none. OnClick is reached through the binding's
 * listeners; it maps the tapped view to its slot's URL, and openImageBrowser starts
 * ImageBrowseActivity with the whole list and that image's index in it.
 */
package com.lannetia.gdd.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.util.ImageUtil;

import java.util.ArrayList;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseCompatActivity {

    TextView tvMsgDetailTitle;//个人消息标题
    Toolbar toolbar;
    TextView tvPublishCompany;//发布公司
    TextView tvPublishDate;//发布日期
    TextView tvContent;//个人消息具体内容
    TextView tvAccessory;//附件
    ImageView ivAccessory1;
    ImageView ivAccessory2;
    ImageView ivAccessory3;

    private String heading;
    private String publishCompany;
    private String publishDate;
    private String content;
    private String accessory1Url;
    private String accessory2Url;
    private String accessory3Url;

    /**
     * Holds only the non-empty URLs, in slot order; if slot 2 is empty, slot 3's URL sits at index
     * 1.
     */
    private ArrayList<String> accessoryUrls;

    /**
     * Public so the attachment click listeners can call it. Ids other than the three attachments
     * are ignored.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_accessory1:
                openImageBrowser(0, accessory1Url);
                break;
            case R.id.iv_accessory2:

                openImageBrowser(1, accessory2Url);
                break;
            case R.id.iv_accessory3:
                openImageBrowser(2, accessory3Url);
                break;
        }
    }

    /**
     * 初始化效果UI
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar(toolbar, "");
        tvMsgDetailTitle.setText(heading);
        tvPublishCompany.setText(publishCompany);
        tvPublishDate.setText(publishDate);
        tvContent.setText(content);
        // Created before the loop because loadAccessory appends to it.
        accessoryUrls = new ArrayList<>();
        // Slots load in the order 1, 2, 3, which fixes the order of URLs in the list and so the
        // browser's indices.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                loadAccessory(accessory1Url, ivAccessory1);
            } else if (i == 1) {
                loadAccessory(accessory2Url, ivAccessory2);
            } else {
                loadAccessory(accessory3Url, ivAccessory3);
            }
        }

        // The label is hidden only when all three URLs were null or empty.
        if (accessoryUrls.size() <= 0) {
            tvAccessory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, so the text views show nothing and no attachment
        // loads.
        if (null != bundle) {
            heading = bundle.getString("key_personal_message_heading");
            publishCompany = bundle.getString("key_personal_message_publishcompany");
            publishDate = bundle.getString("key_personal_message_publishdate");
            content = bundle.getString("key_personal_message_content");
            accessory1Url = bundle.getString("key_personal_message_accessory1");
            accessory2Url = bundle.getString("key_personal_message_accessory2");
            accessory3Url = bundle.getString("key_personal_message_accessory3");
        }
    }

    private void loadAccessory(String url, ImageView imageView) {

        // TextUtils.isEmpty treats null and "" alike; either leaves the image view untouched and
        // the URL out of the list.
        if (!TextUtils.isEmpty(url)) {

            accessoryUrls.add(url);
            ImageUtil.loadImage(this, url, imageView, R.mipmap.ic_launcher);
        }
    }

    private void openImageBrowser(int position, String url) {
        // Tapping a slot that has no URL does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // position is the slot number, but empty slots are left out of accessoryUrls, so the URL's
        // index there is used, both to read the list and as the browser's starting index.
        position = accessoryUrls.indexOf(url);
        // If the same URL fills slots 1 and 3, indexOf returns 0 for both taps, so the browser
        // starts at the first copy.
        if (accessoryUrls.size() > 0) {
            if (!TextUtils.isEmpty(accessoryUrls.get(position))) {
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                // The whole list is sent so the browser can page through every attachment,
                // starting at index.
                intent.putStringArrayListExtra("imageList", accessoryUrls);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

}
