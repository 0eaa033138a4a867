/*
 * Connects ShoeFilterFragment's filter RecyclerView to the inflated layout: the constructor finds
 * and assigns it, and unbind clears it along with the stored target.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ShoeFilterFragment_ViewBinding implements Unbinder {
  private ShoeFilterFragment target;

  @UiThread
  public ShoeFilterFragment_ViewBinding(ShoeFilterFragment target, View source) {
    this.target = target;

    // The required lookup fails if the view is missing or of another type; the string names the
    // field in that error.
    target.mFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler_view, "field 'mFilterRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeFilterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterRecyclerView = null;
  }
}
