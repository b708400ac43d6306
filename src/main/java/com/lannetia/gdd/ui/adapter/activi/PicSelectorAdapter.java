package com.lannetia.gdd.ui.adapter.activi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.ImageUtil;

import java.util.List;

public class PicSelectorAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Refers only to the clear icon of the most recently bound cell, because every getView call
     * overwrites it.
     */
    private ImageView clearView;
    /**
     * The default allows 9 pictures.
     */
    private int maxCount = 9;
    /**
     * A value of -1 means unset, and the add cell then uses R.drawable.add_pic.
     */
    private int placeholderRes = -1;
    /**
     * A value of -1 keeps whatever clear icon the layout defines.
     */
    private int clearIconRes = -1;
    /**
     * When null, the layout's own scale type is kept.
     */
    ImageView.ScaleType scaleType = null;
    private OnPhotoClearListener listener;
    private List<String> paths;
    private LayoutInflater inflater;

    public interface OnPhotoClearListener {
        void onClear(int position);
    }

    public PicSelectorAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getCount() {
        // When there are no paths, the grid still has one cell, the add button.
        return this.paths != null ? 1 + this.paths.size() : 1;
    }

    public Object getItem(int position) {
        // Only photo positions have a path. The add cell at getCount() - 1 has none.
        return this.paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A new view is inflated only when there is no recycled view to reuse.
            view = this.inflater.inflate(R.layout.item_pic_selector_simpledrawee, parent, false);
        }
        // A recycled view may be the add cell hidden at maxCount.
        view.setVisibility(View.VISIBLE);
        ImageView imageView = view.findViewById(R.id.iv_refund_photo);
        this.clearView = view.findViewById(R.id.iv_refund_pic_clear);
        if (this.scaleType != null) {
            imageView.setScaleType(this.scaleType);
        }
        if (this.clearIconRes != -1) {
            this.clearView.setImageResource(this.clearIconRes);
        }
        // the last cell is the "add picture" button
        if (position == getCount() - 1) {
            if (this.placeholderRes != -1) {
                ImageUtil.loadResource(this.context, imageView, this.placeholderRes);
            }else {
                ImageUtil.loadResource(this.context, imageView, R.drawable.add_pic);
            }
            // The add cell sits at index paths.size(). With maxCount 9 and 9 paths it is at
            // position 9 and hidden; with 8 paths it is at position 8 and shown.
            if (position == this.maxCount) {
                view.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the icon's space in the layout, so the add cell stays aligned with
            // the photo cells.
            this.clearView.setVisibility(View.INVISIBLE);
        } else {
            String photoPath = this.paths.get(position);
            StringBuilder builder = new StringBuilder();
            if (photoPath.startsWith("http://") || photoPath.startsWith("https://")) {
                builder.append(photoPath);
            } else {
                builder.append("file://").append(photoPath);
            }
            ImageUtil.loadUrl(this.context, builder.toString(), imageView, R.drawable.bg_white_corners);
            this.clearView.setVisibility(View.VISIBLE);
            this.clearView.setOnClickListener(this);
            // The tag is set on every bind, so a recycled view reports its current position rather
            // than an old one.
            this.clearView.setTag(Integer.valueOf(position));
        }
        return view;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_refund_pic_clear) {
            Object tag = v.getTag();
            // Clicks are ignored if no listener has been set or if the tag is not an Integer.
            if (tag != null && (tag instanceof Integer) && this.listener != null) {
                this.listener.onClear(((Integer) tag).intValue());
            }
        }
    }

    /**
     * Replaces the list reference rather than merging into the old list, then redraws every cell.
     */
    public void setData(List<String> data) {
        this.paths = data;
        notifyDataSetChanged();
    }

    public void setOnClearListener(OnPhotoClearListener listener) {
        this.listener = listener;
    }
}
