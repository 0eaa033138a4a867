/*
 * Wires a HotTriviaLeaderboardFragment to five views of its layout: the HotTriviaLeaderboardMeView
 * row, the list, the period container with its label, and the empty text. The constructor fills
 * the fields, unbind nulls them, and the binding is single-use.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.HotTriviaLeaderboardMeView;

/**
 * Binds the "me" row, the leader list, the period picker and the empty text.
 */
public class HotTriviaLeaderboardFragment_ViewBinding implements Unbinder {
  private HotTriviaLeaderboardFragment target;

  @UiThread
  public HotTriviaLeaderboardFragment_ViewBinding(HotTriviaLeaderboardFragment target, View source) {
    this.target = target;

    // The "me" row is found under R.id.vLeaderBoardMe, an id whose name differs from the field's.
    target.hotTriviaLeaderboardMeView = Utils.findRequiredViewAsType(source, R.id.vLeaderBoardMe, "field 'hotTriviaLeaderboardMeView'", HotTriviaLeaderboardMeView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // llTriviaPeriod is kept as a plain View with no class check; the other views must match their
    // declared types.
    target.llTriviaPeriod = Utils.findRequiredView(source, R.id.llTriviaPeriod, "field 'llTriviaPeriod'");
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns any second unbind into an IllegalStateException.
    HotTriviaLeaderboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTriviaLeaderboardMeView = null;
    target.recyclerView = null;
    target.llTriviaPeriod = null;
    target.tvPeriod = null;
    target.tvEmpty = null;
  }
}
