/*
 * Binds HotTriviaLeaderboardMeView's two text fields. The constructor looks up tvTotalPoints and
 * tvRanking in the source view and assigns them, and unbind sets them back to null. The
 * one-argument form uses the target itself as the source.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class HotTriviaLeaderboardMeView_ViewBinding implements Unbinder {
    private HotTriviaLeaderboardMeView target;

    @UiThread
    public HotTriviaLeaderboardMeView_ViewBinding(HotTriviaLeaderboardMeView target) {
        this(target, target);
    }

    @UiThread
    public HotTriviaLeaderboardMeView_ViewBinding(HotTriviaLeaderboardMeView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so
        // the layout must contain both ids.
        target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tvTotalPoints, "field 'tvTotalPoints'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTriviaLeaderboardMeView target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalPoints = null;
        target.tvRanking = null;
    }
}
