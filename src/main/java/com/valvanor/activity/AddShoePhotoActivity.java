package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.AddShoeFragment;
import com.valvanor.fragment.AddShoePhotoFragment;

/**
 * Adding a shoe: the photo is picked (AddShoePhotoFragment), cropped (ImageCropperActivity), then
 * described and sent (AddShoeFragment), which finishes this activity with RESULT_OK.
 */
public class AddShoePhotoActivity extends BaseFragmentHolderActivity {

    /**
     * The code AddShoePhotoFragment starts the crop screen with, from this activity.
     */
    private static final int CROP_REQUEST_CODE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_shoe);
        inflateFragment(AddShoePhotoFragment.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands the camera result on to the fragment that asked for it.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CROP_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            inflateFragment(AddShoeFragment.getInstance(data.getStringExtra(ImageCropperActivity.EXTRA_IMAGE_PATH)));
        }
    }
}
