/*
 * Sets a HotTriviaResultsDetailsFragment's results header view and answer list from its layout on
 * construction, and clears both on unbind.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.HotTriviaResultsHeaderView;

/**
 * Binds the results header and the answer list.
 */
public class HotTriviaResultsDetailsFragment_ViewBinding implements Unbinder {
  private HotTriviaResultsDetailsFragment target;

  @UiThread
  public HotTriviaResultsDetailsFragment_ViewBinding(HotTriviaResultsDetailsFragment target, View source) {
    this.target = target;

    // The header must be a HotTriviaResultsHeaderView under R.id.vHotTriviaResultsHeader and the
    // list a RecyclerView; if either is missing or of another class, the constructor fails.
    target.vHotTriviaResultsHeader = Utils.findRequiredViewAsType(source, R.id.vHotTriviaResultsHeader, "field 'vHotTriviaResultsHeader'", HotTriviaResultsHeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first call target is null, so unbinding again throws.
    HotTriviaResultsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHotTriviaResultsHeader = null;
    target.recyclerView = null;
  }
}
