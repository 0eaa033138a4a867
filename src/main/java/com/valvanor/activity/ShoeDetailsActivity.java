package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.ShoeDetailsFragment;
import com.valvanor.rest.dto.shoe.ShoeDto;

/**
 * Shows one shoe (the EXTRA_SHOE extra). A moderator's edit and decline screens replace the
 * details in this same activity through the inherited public inflateFragment.
 */
public class ShoeDetailsActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_SHOE = "EXTRA_SHOE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.shoe_cam);
        ShoeDto shoe = (ShoeDto) getIntent().getSerializableExtra(EXTRA_SHOE);
        inflateFragment(ShoeDetailsFragment.getInstance(shoe));
    }
}
