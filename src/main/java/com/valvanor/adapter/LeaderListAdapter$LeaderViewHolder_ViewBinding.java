/*
 * Wires the leaderboard row holder's view fields to the views in its row layout and later releases
 * them. The constructor looks up seven views by id in the given row and assigns them directly to
 * the holder's package-visible fields. unbind clears those fields again and may run only once per
 * binding.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class LeaderListAdapter$LeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private LeaderListAdapter.LeaderViewHolder target;

  @UiThread
  public LeaderListAdapter$LeaderViewHolder_ViewBinding(LeaderListAdapter.LeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with this id, or if the view has the wrong type.
    // The quoted text names the field in that error.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    target.vRankingBg = Utils.findRequiredView(source, R.id.vRankingBg, "field 'vRankingBg'");
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.ivMe = Utils.findRequiredView(source, R.id.ivMe, "field 'ivMe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderListAdapter.LeaderViewHolder target = this.target;
    // A second unbind call reaches here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.vRankingBg = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvPoints = null;
    target.ivMe = null;
  }
}
