/*
 * Shows the trivia list for one HotTriviaCategoryDto passed in the intent, uses the category's
 * title as the screen title, and hosts HotTriviaListFragment.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.fragment.HotTriviaListFragment;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;

import org.apache.commons.lang3.StringUtils;

public class HotTriviaListActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_HOT_TRIVIA_CATEGORY = "EXTRA_HOT_TRIVIA_CATEGORY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category extra is required, because getTitle is called on it without a null check.
        HotTriviaCategoryDto category = (HotTriviaCategoryDto) getIntent().getSerializableExtra(EXTRA_HOT_TRIVIA_CATEGORY);
        // A null or empty title becomes "", so the screen title is blank rather than missing.
        setTitle(StringUtils.defaultIfEmpty(category.getTitle(), ""));
        inflateFragment(HotTriviaListFragment.getInstance(category));
    }
}
