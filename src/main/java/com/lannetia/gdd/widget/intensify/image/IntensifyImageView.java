/*
 * Shows one decoded bitmap through an image matrix: fitWidth sets a base scale that fills the view
 * width, pinch zoom multiplies on top of it, and moves translate it. scale tracks only the zoom
 * over that base, and every new picture or size change resets both.
 */
package com.lannetia.gdd.widget.intensify.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.InputStream;

/**
 * Image view for large pictures: the image is fitted to the width and can be zoomed (1x to 4x)
 * by pinching and moved by dragging.
 */
public class IntensifyImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;
    private Bitmap bitmap;

    public IntensifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total zoom, then applies only the step needed: at scale 3.5 a
                // detector factor of 1.5 would give 5.25, so it is capped at 4 and the step is 4 /
                // 3.5, about 1.14; pinching in at scale 1 gives a step of 1.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImage(String path) {
        show(BitmapFactory.decodeFile(path));
    }

    public void setImage(File file) {
        setImage(file.getAbsolutePath());
    }

    public void setImage(InputStream stream) {
        show(BitmapFactory.decodeStream(stream));
    }

    private void show(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        fitWidth();
    }

    /** A picture set before layout is fitted once the view has its width. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitWidth();
    }

    private void fitWidth() {
        matrix.reset();
        scale = 1f;
        // Before layout the width is 0, so only the reset happens and onSizeChanged fits it later.
        // A 2160px-wide bitmap in a 1080px view gets 0.5.
        if (bitmap != null && getWidth() > 0) {
            float fit = (float) getWidth() / bitmap.getWidth();
            matrix.setScale(fit, fit);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags are skipped while a pinch is in progress, so the two gestures do not fight.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Stored on every event, including touch-down, so each move is measured from the previous
        // event.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
