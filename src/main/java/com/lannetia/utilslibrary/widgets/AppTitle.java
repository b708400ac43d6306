/*
 * Builds a title bar from layout_app_title, made of a left icon, a title, right-side text and a
 * bottom divider. init reads the AppTitle XML attributes once to set backgrounds, texts, sizes,
 * colors and visibility, and the public setters change these at runtime. The click setters attach
 * handlers to the left icon and the right text. A view keeps one OnClickListener, so for each
 * side, whichever setter runs last replaces the earlier listener.
 */
package com.lannetia.utilslibrary.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannetia.utilslibrary.R;

public class AppTitle extends LinearLayout  {
    private LinearLayout rootView;
    private ImageView leftImage;
    private TextView title;
    private TextView rightText;
    private View bottomLine;

    /**
     * setBackAction casts this to Activity, so the back click needs the view to be created with an
     * Activity context.
     */
    Context context ;


    /**
     * Defaults used when title_left_visible or title_right_visible is absent. init sets
     * rightVisible to true when right text or a right background is given.
     */
    private boolean leftVisible = true ;//默认可见
    private boolean rightVisible = false ;//默认不可见

    public AppTitle(Context context) {
        this(context,null);
    }

    public AppTitle(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr) ;
    }

    private void init(Context context,  @Nullable AttributeSet attrs, int defStyleAttr){
        this.context = context ;


        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_app_title,this,true);

        leftImage = findViewById(R.id.title_iv_base_left);
        title = findViewById(R.id.title_tv_base_title);
        rightText = findViewById(R.id.title_tv_base_right);
        bottomLine = findViewById(R.id.title_bottom_line);
        rootView = findViewById(R.id.title_root_view);
        // Attributes missing from the XML fall back to the default passed to each getter below.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.AppTitle);

        //title背景
        Drawable rootBackgroundDrawable = ta.getDrawable(R.styleable.AppTitle_title_background);
        if(rootBackgroundDrawable != null){
            rootView.setBackground(rootBackgroundDrawable);
        }
        //title左侧图标
        Drawable titleLeftDrawable = ta.getDrawable(R.styleable.AppTitle_title_left_background);
        if(titleLeftDrawable != null){
            leftImage.setImageDrawable(titleLeftDrawable);
            // An explicit title_left_visible still wins below. For example, an icon with
            // title_left_visible=false stays INVISIBLE, which keeps its space in the layout.
            leftVisible = true ;
        }
        //title左侧图标是否显示
        leftImage.setVisibility(ta.getBoolean(R.styleable.AppTitle_title_left_visible,leftVisible) ? VISIBLE:INVISIBLE);
        //title 标题内容
        title.setText(ta.getString(R.styleable.AppTitle_title_content));
        //title 标题字体大小

        float titile_size = ta.getDimension(R.styleable.AppTitle_title_text_size,this.getResources().getDimension(R.dimen.title_text_size));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it twice.
        // Without the attribute, R.dimen.title_text_size is used.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,titile_size);

        //title 标题内容颜色
        title.setTextColor(ta.getColor(R.styleable.AppTitle_title_text_color_, Color.parseColor("#ff000000")));
        //title 右侧内容
        String right_text = ta.getString(R.styleable.AppTitle_title_right_text);
        rightText.setText(right_text);
        //title 右侧字体大小
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ta.getDimension(R.styleable.AppTitle_title_right_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15,getResources().getDisplayMetrics())));
        //title 右侧字体颜色
        rightText.setTextColor(ta.getColor(R.styleable.AppTitle_title_right_text_color, Color.parseColor("#38ca8d")));
        //title 右侧背景
        Drawable titleRightDrawable = ta.getDrawable(R.styleable.AppTitle_title_right_background);
        // With no attribute the drawable is null, which clears the right side's background.
        rightText.setBackgroundDrawable(titleRightDrawable);
        // Example: title_right_text="Save" with no title_right_visible makes the right text
        // VISIBLE. With neither text nor background, it stays INVISIBLE unless the attribute says
        // true.
        if(!TextUtils.isEmpty(right_text) || titleRightDrawable != null){ // 显示右侧内容
            rightVisible = true ;
        }
        //title 右侧文本是否显示
        rightText.setVisibility(ta.getBoolean(R.styleable.AppTitle_title_right_visible,rightVisible) ? VISIBLE:INVISIBLE);

        // title 标题是否显示底部分隔线
        bottomLine.setVisibility(ta.getBoolean(R.styleable.AppTitle_title_bottom_line_visible,true)?VISIBLE : INVISIBLE);

        // Returns the TypedArray for reuse, so no read of ta may follow.
        ta.recycle();
    }


    /**
     * 添加标题栏左侧点击返回事件
     */

    public void setBackAction()
    {
        // Replaces any click listener set on the icon before.
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Activity)context).finish();
            }
        });
    }


    /**
     * 设置标题并添加返回键事件；默认关闭当前页；
     * @param titles
     */
    public void setBackWithTitle(String titles)
    {
        title.setText(titles);
        setBackAction();
    }

    public interface OnLeftClickListener{
        void onLeftClick(View left);
    }
    public interface OnRightClickListener{
        void onRightClick(View right);
    }
    /**
     * Lets one object handle both sides through setOnTitleClickListener.
     */
    public interface OnTitleClickListener extends OnLeftClickListener,OnRightClickListener{}

    public void setOnTitleClickListener(final OnTitleClickListener onTitleClickListener){
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClickListener.onLeftClick(leftImage);
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClickListener.onRightClick(rightText);
            }
        });
    }

    public void setOnTitleLeftClickListener(final OnLeftClickListener onLeftClickListener){
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClickListener.onLeftClick(leftImage);
            }
        });
    }

    public void setOnTitleRightClickListener(final OnRightClickListener onRightClickListener){
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClickListener.onRightClick(rightText);
            }
        });
    }

    public void setTitleContent(String strs){
        title.setText(strs);
    }


    public void setTitleLeftBackgoundResourceId(int id){
        // Also forces the icon visible, overriding title_left_visible from XML.
        leftImage.setImageDrawable(getResources().getDrawable(id));
        leftImage.setVisibility(VISIBLE);
    }

    public void setTitleRightBackgroundResourceId(int id){
        // Forces the right text visible, overriding title_right_visible from XML.
        rightText.setBackgroundResource(id);
        rightText.setVisibility(VISIBLE);
    }

    /**
     * The text only changes when visible is true. Hiding the view keeps the old text.
     */
    public void setTitleTextRight(String str,boolean visible){
        rightText.setVisibility(visible?VISIBLE : INVISIBLE);
        if(visible){
            rightText.setText(str);
        }
    }

    /**
     * Changes only visibility and leaves the text as it was.
     */
    public void setTitleTextRightVisible(boolean visible){
        rightText.setVisibility(visible?VISIBLE : INVISIBLE);
    }
}
