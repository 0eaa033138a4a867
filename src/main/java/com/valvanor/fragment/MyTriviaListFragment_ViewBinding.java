/*
 * Looks up a MyTriviaListFragment's list, its HotTriviaLeaderboardMeView row and its empty text in
 * the given view and assigns them; unbind nulls all three.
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
 * Binds the trivia list, the "me" row and the empty text.
 */
public class MyTriviaListFragment_ViewBinding implements Unbinder {
  private MyTriviaListFragment target;

  @UiThread
  public MyTriviaListFragment_ViewBinding(MyTriviaListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The row uses R.id.vLeaderBoardMe, the same id and type as the leaderboard screen's "me" row.
    target.hotTriviaLeaderboardMeView = Utils.findRequiredViewAsType(source, R.id.vLeaderBoardMe, "field 'hotTriviaLeaderboardMeView'", HotTriviaLeaderboardMeView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind finds target already cleared and throws IllegalStateException.
    MyTriviaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hotTriviaLeaderboardMeView = null;
    target.tvEmpty = null;
  }
}
