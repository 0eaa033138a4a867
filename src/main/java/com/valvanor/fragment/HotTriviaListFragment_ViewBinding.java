/*
 * Gives a HotTriviaListFragment its category header (image, title, description), the trivia list
 * with its swipe refresh layout, and the empty text, all found in the view passed to the
 * constructor. unbind reverses each assignment and refuses any later call.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the category header, the trivia list, its refresh layout and the empty text.
 */
public class HotTriviaListFragment_ViewBinding implements Unbinder {
  private HotTriviaListFragment target;

  @UiThread
  public HotTriviaListFragment_ViewBinding(HotTriviaListFragment target, View source) {
    this.target = target;

    // All six lookups are required and typed, so a missing id or a view of another class fails
    // while binding.
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.tvCategoryDescription = Utils.findRequiredViewAsType(source, R.id.tvCategoryDescription, "field 'tvCategoryDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tvEmpty comes from the shared R.id.empty id rather than from an id named after the field.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local lets this.target be cleared before the fields are nulled; a
    // repeated call then throws.
    HotTriviaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategory = null;
    target.tvCategoryTitle = null;
    target.tvCategoryDescription = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;
  }
}
