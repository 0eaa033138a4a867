/*
 * Fills the single check box field of an InterestsListRecyclerViewAdapter.InterestViewHolder from
 * the row view. unbind clears it again and throws if run twice.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class InterestsListRecyclerViewAdapter$InterestViewHolder_ViewBinding implements Unbinder {
  private InterestsListRecyclerViewAdapter.InterestViewHolder target;

  @UiThread
  public InterestsListRecyclerViewAdapter$InterestViewHolder_ViewBinding(
      InterestsListRecyclerViewAdapter.InterestViewHolder target, View source) {
    this.target = target;

    // The view is looked up by the id checkboxInterest. A missing or non-CheckBox view raises an
    // error naming cbInterest.
    target.cbInterest = Utils.findRequiredViewAsType(source, R.id.checkboxInterest, "field 'cbInterest'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestsListRecyclerViewAdapter.InterestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbInterest = null;
  }
}
