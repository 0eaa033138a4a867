package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.ShoeFilterFragment;

/**
 * Holds the shoe filter. The filter saves the choice and finishes this activity with RESULT_OK.
 */
public class ShoeFilterActivity extends BaseFragmentHolderActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.shoe_filter);
        inflateFragment(ShoeFilterFragment.getInstance());
    }
}
