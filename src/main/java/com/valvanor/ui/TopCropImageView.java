package com.valvanor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that fills its width and height with the picture scaled to cover, keeping the
 * picture's top edge and its left edge (or right edge, with setAlignRight) in view.
 */
public class TopCropImageView extends ImageView {
    private boolean alignRight;

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float viewWidth = r - l - getPaddingLeft() - getPaddingRight();
            float viewHeight = b - t - getPaddingTop() - getPaddingBottom();
            float scale = Math.max(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            if (alignRight) {
                matrix.postTranslate(viewWidth - drawable.getIntrinsicWidth() * scale, 0);
            }
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
