/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served
 * by any registry): shows the image and gives back the crop of it. The crop window is the whole
 * image, or with a fixed aspect ratio the largest centred part of that ratio. It can't be dragged.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap mBitmap;
    private boolean mFixAspectRatio;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mFixAspectRatio = true;
    }

    /** Returns the image inside the crop window, or null when no image is set. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        if (mFixAspectRatio) {
            if ((long) width * mAspectRatioY > (long) height * mAspectRatioX) {
                width = (int) ((long) height * mAspectRatioX / mAspectRatioY);
            } else {
                height = (int) ((long) width * mAspectRatioY / mAspectRatioX);
            }
        }
        int left = (mBitmap.getWidth() - width) / 2;
        int top = (mBitmap.getHeight() - height) / 2;
        return Bitmap.createBitmap(mBitmap, left, top, Math.max(width, 1), Math.max(height, 1));
    }
}
