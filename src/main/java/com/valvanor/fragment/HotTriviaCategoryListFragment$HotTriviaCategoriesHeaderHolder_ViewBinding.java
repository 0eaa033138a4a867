/*
 * Binds the trivia header holder's background and leaderboard fields from the header view by id,
 * and checks their types at bind time. unbind releases the holder and clears both fields, and it
 * throws if the bindings were already cleared.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.HotTriviaLeaderboardMeView;
import com.valvanor.ui.TopCropImageView;

public class HotTriviaCategoryListFragment$HotTriviaCategoriesHeaderHolder_ViewBinding implements Unbinder {
    private HotTriviaCategoryListFragment.HotTriviaCategoriesHeaderHolder target;

    @UiThread
    public HotTriviaCategoryListFragment$HotTriviaCategoriesHeaderHolder_ViewBinding(HotTriviaCategoryListFragment.HotTriviaCategoriesHeaderHolder target,
            View source) {
        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
        target.hotTriviaLeaderboardMeView = Utils.findRequiredViewAsType(source, R.id.vLeaderBoardMe, "field 'hotTriviaLeaderboardMeView'", HotTriviaLeaderboardMeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTriviaCategoryListFragment.HotTriviaCategoriesHeaderHolder target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.hotTriviaLeaderboardMeView = null;
    }
}
