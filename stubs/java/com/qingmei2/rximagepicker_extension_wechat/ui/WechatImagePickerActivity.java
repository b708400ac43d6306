package com.qingmei2.rximagepicker_extension_wechat.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension_wechat.WechatConfigrationBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for RxImagePicker 2.x's WeChat-style picker screen (not served on Maven Central): a
 * grid of the images on the device's storage (MediaStore), newest first. A tap selects or
 * deselects one (up to the maximum), the button hands the selection back in tap order.
 */
public class WechatImagePickerActivity extends Activity {
    final List<Uri> uris = new ArrayList<>();
    final List<String> names = new ArrayList<>();
    final List<Integer> selected = new ArrayList<>();
    private boolean delivered;
    private int max;
    private TextView title;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(WechatConfigrationBuilder.EXTRA_MAX, 1);
        loadImages(getIntent().getStringArrayListExtra(WechatConfigrationBuilder.EXTRA_MIME_TYPES));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(WechatConfigrationBuilder.EXTRA_SPAN, 3));
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell shows only the image's display name as text, tinted green when
                // selected, where the library's picker shows image thumbnails.
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(selected.contains(position) ? Color.parseColor("#8BC34A") : Color.LTGRAY);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done);
        setContentView(root);
        updateTitle();
    }

    private void loadImages(List<String> mimeTypes) {
        String selection = null;
        String[] args = null;
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
            args = mimeTypes.toArray(new String[0]);
        }
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME}, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
                names.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    void toggle(int position) {
        if (selected.remove((Integer) position)) {
            // deselected
        } else if (selected.size() < max) {
            selected.add(position);
        } else {
            Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText("选择图片 (" + selected.size() + "/" + max + ")");
    }

    void finishWithSelection() {
        List<Result> results = new ArrayList<>();
        for (int position : selected) results.add(new Result(uris.get(position)));
        delivered = true;
        RxImagePicker.deliver(results);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (!delivered) RxImagePicker.deliver(Collections.<Result>emptyList());
        super.onDestroy();
    }
}
