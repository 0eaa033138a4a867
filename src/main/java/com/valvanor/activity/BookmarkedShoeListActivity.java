/*
 * After the base onCreate, sets the bookmarked-shoes title and hands a BookmarkedShoeListFragment
 * to inflateFragment from BaseFragmentHolderActivity.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.BookmarkedShoeListFragment;

/**
 * Holds the list of the user's bookmarked shoes.
 */
public class BookmarkedShoeListActivity extends BaseFragmentHolderActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bookmarked_shoes);
        inflateFragment(BookmarkedShoeListFragment.getInstance());
    }
}
