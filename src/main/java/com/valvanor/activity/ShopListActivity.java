/*
 * Reads the category id and title from the launching intent, shows the title, and hosts a
 * ShopListFragment for that category.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.fragment.ShopListFragment;

/**
 * The shops of one shop category, under the category's title.
 */
public class ShopListActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getIntent().getStringExtra(EXTRA_CATEGORY_TITLE));

        // A missing id extra becomes 0, and the fragment receives that value as it is.
        inflateFragment(ShopListFragment.getInstance(getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0)));
    }
}
