/*
 * Shows a trivia's results through HotTriviaResultsFragment, building it from a full HotTriviaDto
 * when the intent carries one and otherwise from an id and an ad flag. The title comes from
 * TITLE_EXTRA.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.fragment.HotTriviaResultsFragment;
import com.valvanor.rest.dto.trivia.HotTriviaDto;

public class HotTriviaResultsActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";
    public static final String EXTRA_HAS_AD = "EXTRA_HAS_AD";
    public static final String EXTRA_TRIVIA = "EXTRA_TRIVIA";
    public static final String TITLE_EXTRA = "TITLE_EXTRA";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras default to id 0 and no ad.
        int id = getIntent().getIntExtra(EXTRA_TRIVIA_ID, 0);
        boolean hasAd = getIntent().getBooleanExtra(EXTRA_HAS_AD, false);
        HotTriviaDto trivia = (HotTriviaDto) getIntent().getSerializableExtra(EXTRA_TRIVIA);
        setTitle(getIntent().getStringExtra(TITLE_EXTRA));
        // A trivia object takes priority: when EXTRA_TRIVIA is present, the id and ad flag are
        // ignored. When it is absent, for example with id 5 and hasAd true, getInstance(5, true)
        // is used.
        inflateFragment(trivia == null ? HotTriviaResultsFragment.getInstance(id, hasAd) : HotTriviaResultsFragment.getInstance(trivia));
    }
}
