/*
 * Shows the picture named by the intent extra in a crop view held to a 1:1 ratio, and on Done
 * writes the crop out and hands its path back. decodeImage reads the picture in two passes: first
 * only its size, then the pixels at a sample size that keeps the longer side at or under
 * MAX_IMAGE_SIDE. A null crop or a failed write shows the crop_failed toast and keeps the screen
 * open, so the user can try again.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvanor.R;
import com.valvanor.helper.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at EXTRA_IMAGE_PATH to a square. Done writes the crop to a new JPEG file and
 * finishes with RESULT_OK and that file's path under the same EXTRA_IMAGE_PATH key.
 */
public class ImageCropperActivity extends ProgressActivity {

    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    private static final String TAG = ImageCropperActivity.class.getSimpleName();

    /**
     * Larger pictures are decoded at a power-of-two fraction of their size, so that no side is
     * over this many pixels.
     */
    private static final int MAX_IMAGE_SIDE = 2048;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.crop_image_view)
    CropImageView mCropImageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.crop_photo);

        mCropImageView.setAspectRatio(1, 1);
        // A missing extra or an unreadable file reaches the crop view as a null bitmap, since
        // decodeImage returns null for both.
        mCropImageView.setImageBitmap(decodeImage(getIntent().getStringExtra(EXTRA_IMAGE_PATH)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // No setResult call is made here, so the caller gets the default RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.crop_done)
    void done() {
        Bitmap cropped = mCropImageView.getCroppedImage();
        if (cropped == null) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The file creation sits inside the try as well, so an IOException from it or from the
            // write ends in the same toast.
            File file = FileHelper.createImageFile(this);
            // The stream is closed before the result is set, so the file is complete when the
            // caller reads the path.
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath()));
            finish();
        } catch (IOException e) {
            Log.e(TAG, "Saving the cropped image failed", e);
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the path is missing or is not a readable picture.
     */
    private static Bitmap decodeImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        // The division is integer division. A 5000 x 3000 picture gives 5000, then 2500, then
        // 1250, so sampleSize ends at 4 and the picture decodes near 1250 x 750. If the first pass
        // could not read the file, its bounds are -1 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        // Without resetting this flag, the second pass would again read only the bounds and return
        // no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
