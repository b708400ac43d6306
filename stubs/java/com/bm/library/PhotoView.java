package com.bm.library;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (com.bm.library, not served on Maven Central): only the members this app
 * calls. Once enabled, a pinch zooms the image between 1x and the maximum scale.
 */
public class PhotoView extends ImageView {
    private float maxScale = 2.5f;
    private boolean enabled;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scales the whole view, not the image matrix as the library does; drag,
                // double-tap and rotation are absent here.
                float scale = Math.max(1f, Math.min(maxScale, getScaleX() * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /** Turns pinch zoom on. */
    public void enable() {
        enabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        detector.onTouchEvent(event);
        return true;
    }
}
