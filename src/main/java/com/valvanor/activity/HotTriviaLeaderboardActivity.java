/*
 * Opens the leaderboard for a single trivia by handing its id from the intent to
 * HotTriviaLeaderboardFragment inside the fragment holder.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.HotTriviaLeaderboardFragment;

public class HotTriviaLeaderboardActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";

    //---------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.show_trivia_leaderboard_label);
        // A missing id is passed on as 0.
        int triviaId = getIntent().getIntExtra(EXTRA_TRIVIA_ID, 0);
        inflateFragment(HotTriviaLeaderboardFragment.getInstance(triviaId));
    }
}
