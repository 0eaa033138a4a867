/*
 * Puts the bookmark screen's views into a BookmarkedShoeListFragment when built from its root
 * view, and takes them out again on unbind, so the fragment holds no view references once unbound.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the bookmark list, its refresh layout and the empty view.
 */
public class BookmarkedShoeListFragment_ViewBinding implements Unbinder {
  private BookmarkedShoeListFragment target;

  @UiThread
  public BookmarkedShoeListFragment_ViewBinding(BookmarkedShoeListFragment target, View source) {
    this.target = target;

    // Every id must exist in source; the recycler and refresh views are checked against their
    // classes, but tvEmpty is taken as any View.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredView(source, R.id.empty, "field 'tvEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes unbind one-shot: a repeat call hits the null check
    // and throws.
    BookmarkedShoeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;
  }
}
